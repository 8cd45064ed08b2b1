/*
 * Declares the room-table operations that RoomDao_Impl carries out: single and bulk inserts that
 * replace clashing rows, and loadAll, a LiveData that follows the table.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.nordemex.office.sjcl.ly.sj.RoomEntity;

import java.util.List;

@Dao
public interface RoomDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RoomEntity>roomEntities);

    @Query("SELECT * FROM room")
    LiveData<List<RoomEntity>> loadAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RoomEntity roomEntity);
}
