/*
 * Declares the Room database over seven entity tables and exposes a DAO accessor for each. Room
 * generates the concrete subclass and every DAO implementation at build time, and callers reach
 * the tables only through these accessors.
 */
package com.nordemex.office.sjcl.ly.bd;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.nordemex.office.sjcl.ly.bd.Dao.AppDao;
import com.nordemex.office.sjcl.ly.bd.Dao.DevDao;
import com.nordemex.office.sjcl.ly.bd.Dao.DevTypeDao;
import com.nordemex.office.sjcl.ly.bd.Dao.PlaceDao;
import com.nordemex.office.sjcl.ly.bd.Dao.RoomDao;
import com.nordemex.office.sjcl.ly.bd.Dao.SetDao;
import com.nordemex.office.sjcl.ly.bd.Dao.UserDao;
import com.nordemex.office.sjcl.ly.sj.AppEntity;
import com.nordemex.office.sjcl.ly.sj.DevEntity;
import com.nordemex.office.sjcl.ly.sj.DevTypeEntity;
import com.nordemex.office.sjcl.ly.sj.PlaceEntity;
import com.nordemex.office.sjcl.ly.sj.RoomEntity;
import com.nordemex.office.sjcl.ly.sj.SetEntity;
import com.nordemex.office.sjcl.ly.sj.UserEntity;

/**
 * Room checks the stored schema against version 18 when it opens the database, so any change to
 * these entities needs a higher number and a migration. exportSchema false means no schema file is
 * written at build time.
 */
@Database(entities = {UserEntity.class, DevTypeEntity.class, PlaceEntity.class, RoomEntity.class, AppEntity.class, SetEntity.class, DevEntity.class}, version = 18, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract UserDao userDao();

    public abstract DevTypeDao devTypeDao();

    public abstract PlaceDao placeDao();

    public abstract RoomDao roomDao();

    public abstract DevDao devDao();

    public abstract AppDao appDao();

    public abstract SetDao setDao();
}
