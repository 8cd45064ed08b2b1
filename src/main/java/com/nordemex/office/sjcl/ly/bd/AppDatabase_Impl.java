/*
 * Defines the concrete Room database for seven tables: users, DevType, place, room, App, Set and
 * DEV. createOpenHelper wires a RoomOpenHelper delegate whose callbacks create the schema on a
 * fresh file, drop it, forward lifecycle events to registered callbacks, and check an existing
 * file's tables against the expected layout. createInvalidationTracker names the same seven tables
 * so observers can be told when they change. clearAllTables empties every table in one transaction
 * and then compacts the file. Each DAO getter lazily builds one DAO bound to this database and
 * reuses it afterwards.
 */
package com.nordemex.office.sjcl.ly.bd;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.nordemex.office.sjcl.ly.bd.Dao.AppDao;
import com.nordemex.office.sjcl.ly.bd.Dao.AppDao_Impl;
import com.nordemex.office.sjcl.ly.bd.Dao.DevDao;
import com.nordemex.office.sjcl.ly.bd.Dao.DevDao_Impl;
import com.nordemex.office.sjcl.ly.bd.Dao.DevTypeDao;
import com.nordemex.office.sjcl.ly.bd.Dao.DevTypeDao_Impl;
import com.nordemex.office.sjcl.ly.bd.Dao.PlaceDao;
import com.nordemex.office.sjcl.ly.bd.Dao.PlaceDao_Impl;
import com.nordemex.office.sjcl.ly.bd.Dao.RoomDao;
import com.nordemex.office.sjcl.ly.bd.Dao.RoomDao_Impl;
import com.nordemex.office.sjcl.ly.bd.Dao.SetDao;
import com.nordemex.office.sjcl.ly.bd.Dao.SetDao_Impl;
import com.nordemex.office.sjcl.ly.bd.Dao.UserDao;
import com.nordemex.office.sjcl.ly.bd.Dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room subclass of AppDatabase that supplies the open helper, the invalidation tracker, table
 * clearing and the DAO instances. The table names used in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables must stay in step, or one of
 * these paths will act on the wrong set of tables.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter. It is volatile so that a
   * thread taking the unlocked fast path sees a fully built DAO.
   */
  private volatile UserDao _userDao;

  private volatile DevTypeDao _devTypeDao;

  private volatile PlaceDao _placeDao;

  private volatile RoomDao _roomDao;

  private volatile SetDao _setDao;

  private volatile AppDao _appDao;

  private volatile DevDao _devDao;

  /**
   * Builds the SupportSQLiteOpenHelper Room uses for every connection. The RoomOpenHelper callback
   * decides, on open, whether to create, validate or drop the schema, and the factory from the
   * configuration produces the actual helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given 18 as its schema version. The first hash string after the delegate
    // must equal the value written into room_master_table by createAllTables, since both describe
    // the same schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      // Runs on a new database file. It creates each table with IF NOT EXISTS, then its unique
      // index, then records the schema hash so later opens can compare it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`GUS_ID` INTEGER NOT NULL, `GUS_CODE` TEXT, `XM` TEXT, `GUL` TEXT, `SER_IP` TEXT, `ZH` TEXT, `CHK` TEXT, `Pwd` TEXT, `RoomCode` TEXT, `RoomName` TEXT, `MUSIC_TYPE` TEXT, PRIMARY KEY(`GUS_ID`))");
        // A unique index on GUS_CODE rejects a second users row with the same code. SQLite still
        // allows several rows whose GUS_CODE is NULL, because NULLs are never equal to each other
        // in a unique index.
        _db.execSQL("CREATE UNIQUE INDEX `index_users_GUS_CODE` ON `users` (`GUS_CODE`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DevType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SBT_ID` INTEGER NOT NULL, `DEVICEID` TEXT, `ZONETYPE` TEXT, `SBT_NAME` TEXT, `T1` TEXT, `T2` TEXT, `SBZ_NUM` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_DevType_SBT_ID` ON `DevType` (`SBT_ID`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `place` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PLA_ID` INTEGER NOT NULL, `PLA_CODE` TEXT, `PLA_NAME` TEXT, `PLA_TYPE` TEXT, `PLA_IMG` TEXT, `IS_ENABLE` TEXT, `SEQ_NO` TEXT, `PLA_TXT` TEXT, `T2` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_place_PLA_CODE` ON `place` (`PLA_CODE`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `room` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ROO_ID` INTEGER NOT NULL, `ROO_CODE` TEXT, `ROO_NAME` TEXT, `ROO_INFO` TEXT, `SEQ_NO` TEXT, `IS_ENABLE` TEXT, `SB_NUM` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_room_ROO_CODE` ON `room` (`ROO_CODE`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `App` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `UserCode` TEXT, `AppName` TEXT)");
        // The uniqueness covers the pair of columns, not each column alone. For example ("u1","a")
        // and ("u1","b") can both exist, but a second ("u1","a") violates the index.
        _db.execSQL("CREATE UNIQUE INDEX `index_App_UserCode_AppName` ON `App` (`UserCode`, `AppName`)");
        // The table name is backtick-quoted everywhere because SET is an SQL keyword and would not
        // parse unquoted. Unlike the other tables, `id` here is a plain primary key with no
        // AUTOINCREMENT, so callers supply the value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Set` (`id` INTEGER NOT NULL, `Title` TEXT, `isEnable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DEV` (`ROZ_ID` INTEGER NOT NULL, `SBZ_CODE` TEXT, `SBZ_ADDR` TEXT, `SBZ_IEEE` TEXT, `SBZ_EP` TEXT, `DEVICEID` TEXT, `ZONETYPE` TEXT, `SYDL` TEXT, `SBZ_NAME` TEXT, `SBW_CODE` TEXT, `IS_ENABLE` TEXT, `IS_ONLINE` TEXT, `UPDATE_TIME` TEXT, `SBZ_TYPE` TEXT, `SBZ_STATE` TEXT, `ROO_CODE` TEXT, `SEQ_NO` TEXT, `SBZ_MAC` TEXT, `REMARK` TEXT, PRIMARY KEY(`ROZ_ID`))");
        // room_master_table holds a single row with the schema hash. INSERT OR REPLACE overwrites
        // that row instead of adding a duplicate if createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"41c81a3a42e153a017a76c79bcffeca1\")");
      }

      // Removes the seven entity tables; SQLite drops their indexes along with them.
      // room_master_table is not dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `DevType`");
        _db.execSQL("DROP TABLE IF EXISTS `place`");
        _db.execSQL("DROP TABLE IF EXISTS `room`");
        _db.execSQL("DROP TABLE IF EXISTS `App`");
        _db.execSQL("DROP TABLE IF EXISTS `Set`");
        _db.execSQL("DROP TABLE IF EXISTS `DEV`");
      }

      // Runs after createAllTables on a new file and passes the database to each registered
      // callback in registration order. A null list simply means no callbacks were added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before tracker setup and the callbacks run, so code they reach
        // through this database already sees the open connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so that writes to the tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks an existing file table by table. It builds the expected TableInfo, reads the actual
      // one from the database and throws IllegalStateException on the first mismatch. Tables are
      // checked in the same order they are created, so a fault in users is reported before any in
      // DEV.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, declared type, whether the column is NOT NULL, and its
        // position in the primary key, where 0 means not part of the key. GUS_ID is NOT NULL and
        // is key column 1, matching PRIMARY KEY(`GUS_ID`) in createAllTables.
        _columnsUsers.put("GUS_ID", new TableInfo.Column("GUS_ID", "INTEGER", true, 1));
        _columnsUsers.put("GUS_CODE", new TableInfo.Column("GUS_CODE", "TEXT", false, 0));
        _columnsUsers.put("XM", new TableInfo.Column("XM", "TEXT", false, 0));
        _columnsUsers.put("GUL", new TableInfo.Column("GUL", "TEXT", false, 0));
        _columnsUsers.put("SER_IP", new TableInfo.Column("SER_IP", "TEXT", false, 0));
        _columnsUsers.put("ZH", new TableInfo.Column("ZH", "TEXT", false, 0));
        _columnsUsers.put("CHK", new TableInfo.Column("CHK", "TEXT", false, 0));
        _columnsUsers.put("Pwd", new TableInfo.Column("Pwd", "TEXT", false, 0));
        _columnsUsers.put("RoomCode", new TableInfo.Column("RoomCode", "TEXT", false, 0));
        _columnsUsers.put("RoomName", new TableInfo.Column("RoomName", "TEXT", false, 0));
        _columnsUsers.put("MUSIC_TYPE", new TableInfo.Column("MUSIC_TYPE", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        _indicesUsers.add(new TableInfo.Index("index_users_GUS_CODE", true, Arrays.asList("GUS_CODE")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        // TableInfo.read loads the columns, foreign keys and indexes that SQLite reports for the
        // named table in the open file.
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // Equality covers the table name, columns, foreign keys and indexes together. A missing
        // unique index, or a nullable column where NOT NULL is expected, fails the check just as a
        // missing column does.
        if (! _infoUsers.equals(_existingUsers)) {
          // The message prints both layouts so the differing column or index can be spotted in the
          // log.
          throw new IllegalStateException("Migration didn't properly handle users(com.nordemex.office.sjcl.ly.sj.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, TableInfo.Column> _columnsDevType = new HashMap<String, TableInfo.Column>(8);
        _columnsDevType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDevType.put("SBT_ID", new TableInfo.Column("SBT_ID", "INTEGER", true, 0));
        _columnsDevType.put("DEVICEID", new TableInfo.Column("DEVICEID", "TEXT", false, 0));
        _columnsDevType.put("ZONETYPE", new TableInfo.Column("ZONETYPE", "TEXT", false, 0));
        _columnsDevType.put("SBT_NAME", new TableInfo.Column("SBT_NAME", "TEXT", false, 0));
        _columnsDevType.put("T1", new TableInfo.Column("T1", "TEXT", false, 0));
        _columnsDevType.put("T2", new TableInfo.Column("T2", "TEXT", false, 0));
        _columnsDevType.put("SBZ_NUM", new TableInfo.Column("SBZ_NUM", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevType = new HashSet<TableInfo.Index>(1);
        _indicesDevType.add(new TableInfo.Index("index_DevType_SBT_ID", true, Arrays.asList("SBT_ID")));
        final TableInfo _infoDevType = new TableInfo("DevType", _columnsDevType, _foreignKeysDevType, _indicesDevType);
        final TableInfo _existingDevType = TableInfo.read(_db, "DevType");
        if (! _infoDevType.equals(_existingDevType)) {
          throw new IllegalStateException("Migration didn't properly handle DevType(com.nordemex.office.sjcl.ly.sj.DevTypeEntity).\n"
                  + " Expected:\n" + _infoDevType + "\n"
                  + " Found:\n" + _existingDevType);
        }
        final HashMap<String, TableInfo.Column> _columnsPlace = new HashMap<String, TableInfo.Column>(10);
        _columnsPlace.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPlace.put("PLA_ID", new TableInfo.Column("PLA_ID", "INTEGER", true, 0));
        _columnsPlace.put("PLA_CODE", new TableInfo.Column("PLA_CODE", "TEXT", false, 0));
        _columnsPlace.put("PLA_NAME", new TableInfo.Column("PLA_NAME", "TEXT", false, 0));
        _columnsPlace.put("PLA_TYPE", new TableInfo.Column("PLA_TYPE", "TEXT", false, 0));
        _columnsPlace.put("PLA_IMG", new TableInfo.Column("PLA_IMG", "TEXT", false, 0));
        _columnsPlace.put("IS_ENABLE", new TableInfo.Column("IS_ENABLE", "TEXT", false, 0));
        _columnsPlace.put("SEQ_NO", new TableInfo.Column("SEQ_NO", "TEXT", false, 0));
        _columnsPlace.put("PLA_TXT", new TableInfo.Column("PLA_TXT", "TEXT", false, 0));
        _columnsPlace.put("T2", new TableInfo.Column("T2", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlace = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlace = new HashSet<TableInfo.Index>(1);
        _indicesPlace.add(new TableInfo.Index("index_place_PLA_CODE", true, Arrays.asList("PLA_CODE")));
        final TableInfo _infoPlace = new TableInfo("place", _columnsPlace, _foreignKeysPlace, _indicesPlace);
        final TableInfo _existingPlace = TableInfo.read(_db, "place");
        if (! _infoPlace.equals(_existingPlace)) {
          throw new IllegalStateException("Migration didn't properly handle place(com.nordemex.office.sjcl.ly.sj.PlaceEntity).\n"
                  + " Expected:\n" + _infoPlace + "\n"
                  + " Found:\n" + _existingPlace);
        }
        final HashMap<String, TableInfo.Column> _columnsRoom = new HashMap<String, TableInfo.Column>(8);
        _columnsRoom.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoom.put("ROO_ID", new TableInfo.Column("ROO_ID", "INTEGER", true, 0));
        _columnsRoom.put("ROO_CODE", new TableInfo.Column("ROO_CODE", "TEXT", false, 0));
        _columnsRoom.put("ROO_NAME", new TableInfo.Column("ROO_NAME", "TEXT", false, 0));
        _columnsRoom.put("ROO_INFO", new TableInfo.Column("ROO_INFO", "TEXT", false, 0));
        _columnsRoom.put("SEQ_NO", new TableInfo.Column("SEQ_NO", "TEXT", false, 0));
        _columnsRoom.put("IS_ENABLE", new TableInfo.Column("IS_ENABLE", "TEXT", false, 0));
        _columnsRoom.put("SB_NUM", new TableInfo.Column("SB_NUM", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoom = new HashSet<TableInfo.Index>(1);
        _indicesRoom.add(new TableInfo.Index("index_room_ROO_CODE", true, Arrays.asList("ROO_CODE")));
        final TableInfo _infoRoom = new TableInfo("room", _columnsRoom, _foreignKeysRoom, _indicesRoom);
        final TableInfo _existingRoom = TableInfo.read(_db, "room");
        if (! _infoRoom.equals(_existingRoom)) {
          throw new IllegalStateException("Migration didn't properly handle room(com.nordemex.office.sjcl.ly.sj.RoomEntity).\n"
                  + " Expected:\n" + _infoRoom + "\n"
                  + " Found:\n" + _existingRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsApp = new HashMap<String, TableInfo.Column>(3);
        _columnsApp.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsApp.put("UserCode", new TableInfo.Column("UserCode", "TEXT", false, 0));
        _columnsApp.put("AppName", new TableInfo.Column("AppName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApp = new HashSet<TableInfo.Index>(1);
        _indicesApp.add(new TableInfo.Index("index_App_UserCode_AppName", true, Arrays.asList("UserCode","AppName")));
        final TableInfo _infoApp = new TableInfo("App", _columnsApp, _foreignKeysApp, _indicesApp);
        final TableInfo _existingApp = TableInfo.read(_db, "App");
        if (! _infoApp.equals(_existingApp)) {
          throw new IllegalStateException("Migration didn't properly handle App(com.nordemex.office.sjcl.ly.sj.AppEntity).\n"
                  + " Expected:\n" + _infoApp + "\n"
                  + " Found:\n" + _existingApp);
        }
        // Set has no index, so its expected index set is empty. An extra index found in the file
        // would therefore make the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsSet = new HashMap<String, TableInfo.Column>(3);
        _columnsSet.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSet.put("Title", new TableInfo.Column("Title", "TEXT", false, 0));
        _columnsSet.put("isEnable", new TableInfo.Column("isEnable", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSet = new TableInfo("Set", _columnsSet, _foreignKeysSet, _indicesSet);
        final TableInfo _existingSet = TableInfo.read(_db, "Set");
        if (! _infoSet.equals(_existingSet)) {
          throw new IllegalStateException("Migration didn't properly handle Set(com.nordemex.office.sjcl.ly.sj.SetEntity).\n"
                  + " Expected:\n" + _infoSet + "\n"
                  + " Found:\n" + _existingSet);
        }
        // DEV is keyed on ROZ_ID with no autoincrement column and no index. All of its other
        // eighteen columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsDEV = new HashMap<String, TableInfo.Column>(19);
        _columnsDEV.put("ROZ_ID", new TableInfo.Column("ROZ_ID", "INTEGER", true, 1));
        _columnsDEV.put("SBZ_CODE", new TableInfo.Column("SBZ_CODE", "TEXT", false, 0));
        _columnsDEV.put("SBZ_ADDR", new TableInfo.Column("SBZ_ADDR", "TEXT", false, 0));
        _columnsDEV.put("SBZ_IEEE", new TableInfo.Column("SBZ_IEEE", "TEXT", false, 0));
        _columnsDEV.put("SBZ_EP", new TableInfo.Column("SBZ_EP", "TEXT", false, 0));
        _columnsDEV.put("DEVICEID", new TableInfo.Column("DEVICEID", "TEXT", false, 0));
        _columnsDEV.put("ZONETYPE", new TableInfo.Column("ZONETYPE", "TEXT", false, 0));
        _columnsDEV.put("SYDL", new TableInfo.Column("SYDL", "TEXT", false, 0));
        _columnsDEV.put("SBZ_NAME", new TableInfo.Column("SBZ_NAME", "TEXT", false, 0));
        _columnsDEV.put("SBW_CODE", new TableInfo.Column("SBW_CODE", "TEXT", false, 0));
        _columnsDEV.put("IS_ENABLE", new TableInfo.Column("IS_ENABLE", "TEXT", false, 0));
        _columnsDEV.put("IS_ONLINE", new TableInfo.Column("IS_ONLINE", "TEXT", false, 0));
        _columnsDEV.put("UPDATE_TIME", new TableInfo.Column("UPDATE_TIME", "TEXT", false, 0));
        _columnsDEV.put("SBZ_TYPE", new TableInfo.Column("SBZ_TYPE", "TEXT", false, 0));
        _columnsDEV.put("SBZ_STATE", new TableInfo.Column("SBZ_STATE", "TEXT", false, 0));
        _columnsDEV.put("ROO_CODE", new TableInfo.Column("ROO_CODE", "TEXT", false, 0));
        _columnsDEV.put("SEQ_NO", new TableInfo.Column("SEQ_NO", "TEXT", false, 0));
        _columnsDEV.put("SBZ_MAC", new TableInfo.Column("SBZ_MAC", "TEXT", false, 0));
        _columnsDEV.put("REMARK", new TableInfo.Column("REMARK", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDEV = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDEV = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDEV = new TableInfo("DEV", _columnsDEV, _foreignKeysDEV, _indicesDEV);
        final TableInfo _existingDEV = TableInfo.read(_db, "DEV");
        if (! _infoDEV.equals(_existingDEV)) {
          throw new IllegalStateException("Migration didn't properly handle DEV(com.nordemex.office.sjcl.ly.sj.DevEntity).\n"
                  + " Expected:\n" + _infoDEV + "\n"
                  + " Found:\n" + _existingDEV);
        }
      }
    }, "41c81a3a42e153a017a76c79bcffeca1", "3d2adf499773db96e3d51a4dae440ccc");
    // The helper configuration carries only the context, the database name from the Room
    // configuration and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The factory from the configuration creates the concrete helper, so the underlying SQLite
    // implementation is chosen by whoever built the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the seven tables whose changes observers can watch. A table left out of this list would
   * never trigger invalidation for queries that read it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "users","DevType","place","room","App","Set","DEV");
  }

  /**
   * Deletes every row from all seven tables but keeps the tables, indexes and schema hash in
   * place.
   */
  @Override
  public void clearAllTables() {
    // Fails at once if called on the main thread, because the deletes and VACUUM below can take a
    // long time on a large file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes share one transaction, so a failure part-way rolls them all back instead
      // of leaving some tables emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `DevType`");
      _db.execSQL("DELETE FROM `place`");
      _db.execSQL("DELETE FROM `room`");
      _db.execSQL("DELETE FROM `App`");
      _db.execSQL("DELETE FROM `Set`");
      _db.execSQL("DELETE FROM `DEV`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in the finally block so it closes even when a delete throws; in
      // that case setTransactionSuccessful was never reached and nothing is committed.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes back into the main database file before VACUUM
      // rebuilds it. The returned cursor is closed right away because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If an outer transaction is still open, for
      // example when this runs nested in another one, the compaction is skipped rather than
      // raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns the single UserDao for this database, creating it on first use.
   */
  @Override
  public UserDao userDao() {
    // Fast path without locking; once the field is set, every later call returns here.
    if (_userDao != null) {
      return _userDao;
    } else {
      // Locking on this database and checking again ensures that two threads racing past the first
      // check still build only one DAO.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(AppDatabase_Impl.this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern as userDao, here for DevTypeDao.
   */
  @Override
  public DevTypeDao devTypeDao() {
    if (_devTypeDao != null) {
      return _devTypeDao;
    } else {
      synchronized(this) {
        if(_devTypeDao == null) {
          _devTypeDao = new DevTypeDao_Impl(AppDatabase_Impl.this);
        }
        return _devTypeDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for PlaceDao.
   */
  @Override
  public PlaceDao placeDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(AppDatabase_Impl.this);
        }
        return _placeDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for RoomDao.
   */
  @Override
  public RoomDao roomDao() {
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(AppDatabase_Impl.this);
        }
        return _roomDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for SetDao.
   */
  @Override
  public SetDao setDao() {
    if (_setDao != null) {
      return _setDao;
    } else {
      synchronized(this) {
        if(_setDao == null) {
          _setDao = new SetDao_Impl(AppDatabase_Impl.this);
        }
        return _setDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for AppDao.
   */
  @Override
  public AppDao appDao() {
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AppDao_Impl(AppDatabase_Impl.this);
        }
        return _appDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, here for DevDao. All seven DAO getters synchronize on the
   * same database object, so building one DAO briefly blocks another thread that is building a
   * different DAO.
   */
  @Override
  public DevDao devDao() {
    if (_devDao != null) {
      return _devDao;
    } else {
      synchronized(this) {
        if(_devDao == null) {
          _devDao = new DevDao_Impl(AppDatabase_Impl.this);
        }
        return _devDao;
      }
    }
  }
}
