/*
 * Declares the place-table operations that PlaceDao_Impl carries out: two inserts that replace
 * clashing rows, deleteAll, which empties the table, and loadAll, a LiveData that follows the
 * table.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.nordemex.office.sjcl.ly.sj.PlaceEntity;

import java.util.List;

@Dao
public interface PlaceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<PlaceEntity>placeEntities);

    @Query("SELECT * FROM place")
    LiveData<List<PlaceEntity>> loadAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PlaceEntity placeEntity);

    @Query("DELETE FROM place")
    void deleteAll();

}
