/*
 * Room access to the app table keyed by user code: add a row, remove matching rows, and watch a
 * user's rows live.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.nordemex.office.sjcl.ly.sj.AppEntity;

import java.util.List;

@Dao
public interface AppDao {

    @Insert
    void insert(AppEntity appEntity);

    /**
     * Removes every row matching both values.
     */
    @Query("DELETE FROM app where AppName=:name and UserCode=:code")
    void delete(String name,String code);

    @Query("select * from app where UserCode = :code")
    LiveData<List<AppEntity>> loadList(String code);
}
