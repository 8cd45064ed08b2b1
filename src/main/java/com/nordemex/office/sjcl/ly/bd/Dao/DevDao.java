/*
 * Room access to the device table: observe all rows, insert one or many with replace-on-conflict,
 * update one row returning the changed count, and clear the table.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.nordemex.office.sjcl.ly.sj.DevEntity;

import java.util.List;

@Dao
public interface DevDao {
    @Query("SELECT * FROM dev")
    LiveData<List<DevEntity>> loadAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DevEntity> devEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DevEntity devEntity);

    @Update
    int update(DevEntity devEntity);

    /**
     * Deletes every device row; observers of loadAll are then recomputed.
     */
    @Query("DELETE FROM dev")
    void deleteAll();
}
