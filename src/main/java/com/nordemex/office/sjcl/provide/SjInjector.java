/*
 * Static provider of the app's Retrofit services and Room DAOs. The services come from
 * HelperService.createService with one shared base URL, and the DAOs all come from a single
 * AppDatabase that is built lazily. init must store the Application and database name before the
 * first DAO request, because prvAppDatabase reads them only when it first builds the database.
 */
package com.nordemex.office.sjcl.provide;

import android.app.Application;
import android.arch.persistence.room.Room;

import com.soldavex.seani.utility.HelperService;
import com.nordemex.office.sjcl.ly.bd.AppDatabase;
import com.nordemex.office.sjcl.ly.bd.Dao.AppDao;
import com.nordemex.office.sjcl.ly.bd.Dao.DevDao;
import com.nordemex.office.sjcl.ly.bd.Dao.DevTypeDao;
import com.nordemex.office.sjcl.ly.bd.Dao.PlaceDao;
import com.nordemex.office.sjcl.ly.bd.Dao.RoomDao;
import com.nordemex.office.sjcl.ly.bd.Dao.SetDao;
import com.nordemex.office.sjcl.ly.bd.Dao.UserDao;
import com.nordemex.office.sjcl.ly.yc.IDevService;
import com.nordemex.office.sjcl.ly.yc.IPlaceService;
import com.nordemex.office.sjcl.ly.yc.RoomService;
import com.nordemex.office.sjcl.ly.yc.WebService;

public class SjInjector {

    //server url
    private static final String mainUrl = "http://service.example/SocketService.svc/";

    /**
     * Each service provider calls createService on every call, with no caching in this class.
     */
    public static RoomService provideRoomService() {
        return HelperService.createService(RoomService.class, mainUrl);
    }

    public static WebService provideWebService() {
        return HelperService.createService(WebService.class, mainUrl);
    }

    public static IDevService provideDevService() {
        return HelperService.createService(IDevService.class, mainUrl);
    }

    public static IPlaceService providePlaceService() {
        return HelperService.createService(IPlaceService.class, mainUrl);
    }

    /**
     * Every DAO provider goes through prvAppDatabase, so all DAOs share one database instance.
     */
    public static UserDao provideUserDao() {
        return prvAppDatabase().userDao();
    }

    public static PlaceDao providePlaceDao() {
        return prvAppDatabase().placeDao();
    }

    public static RoomDao provideRoomDao() {
        return prvAppDatabase().roomDao();
    }

    public static SetDao provideSetDao() {
        return prvAppDatabase().setDao();
    }

    public static AppDao provideAppDao() {
        return prvAppDatabase().appDao();
    }

    public static DevDao provideDevDao() {
        return prvAppDatabase().devDao();
    }
    public static DevTypeDao provideDevTypeDao() {
        return prvAppDatabase().devTypeDao();
    }

    //邦定上下文
    private static Application mApplication;
    private static String mDbName;

    /**
     * Calling init after the database exists changes the stored fields but does not rebuild it.
     */
    public static void init(Application application, String dbName) {
        mApplication = application;
        mDbName = dbName;
    }

    private static AppDatabase mDatabase;

    /**
     * synchronized keeps two threads from building two databases on the first call.
     */
    public synchronized static AppDatabase prvAppDatabase() {
        if (mDatabase == null) {
            // fallbackToDestructiveMigration drops and recreates tables when the schema version
            // changes with no migration, losing stored rows.
            mDatabase = Room
                    .databaseBuilder(mApplication, AppDatabase.class, mDbName)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return mDatabase;
    }
}
