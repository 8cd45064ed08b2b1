/*
 * Declares access to the set table: insert adds or replaces a row, update rewrites the row
 * matching the entity's primary key, and load follows the whole table.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.nordemex.office.sjcl.ly.sj.SetEntity;

import java.util.List;

@Dao
public interface SetDao {
    /**
     * Returns how many rows changed, 0 when no row has that key.
     */
    @Update
    int update(SetEntity setEntity);

    @Query("select * from `set`")
    LiveData<List<SetEntity>> load();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SetEntity setEntity);

}
