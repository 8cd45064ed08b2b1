/*
 * Room access to the device type table: observe all types, and insert a list or a single type,
 * where a row with a clashing key replaces the existing one.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.nordemex.office.sjcl.ly.sj.DevTypeEntity;

import java.util.List;

@Dao
public interface DevTypeDao {

    @Query("SELECT * FROM devtype")
    LiveData<List<DevTypeEntity>> loadAllType();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DevTypeEntity> devEntities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertType(DevTypeEntity devEntity);

}
