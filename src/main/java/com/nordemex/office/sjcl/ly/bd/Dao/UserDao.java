/*
 * Declares the Room operations on the users table: replacing inserts for one or many entities, an
 * update keyed by the entity, two LiveData reads and a delete of every row.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.nordemex.office.sjcl.ly.sj.UserEntity;

import java.util.List;

/**
* 
* 用户信息收集
*
*/

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertUser(UserEntity user);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<UserEntity> users);

    @Update
    public int updateUser(UserEntity user);

    /**
     * With no ORDER BY, which row LIMIT 1 picks is left to SQLite; the LiveData carries null while
     * the table is empty.
     */
    @Query("select * from users LIMIT 1")
    public LiveData<UserEntity> loadUser();

    @Query("SELECT * FROM users")
    public LiveData<List<UserEntity>> loadAllUsers();

    @Query("DELETE FROM users")
    public void deleteAllUsers();

}
