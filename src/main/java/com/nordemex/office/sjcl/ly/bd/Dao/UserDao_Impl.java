/*
 * Implements UserDao over Room for the users table of eleven columns, matched in updates by
 * GUS_ID. The constructor prepares an insert adapter, an update adapter and a shared delete
 * statement against one RoomDatabase. Each write method wraps its statement in its own
 * transaction, so it commits or rolls back as a unit. The two read methods wrap a pooled query in
 * ComputableLiveData that registers an invalidation observer on users. Any change to users that
 * the tracker records, including writes made here, therefore recomputes both the single-row and
 * the list results. Nothing else is shared between calls, so they may run in any order.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.nordemex.office.sjcl.ly.sj.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  // Reusable compiled INSERT OR REPLACE, used both for one entity and for a list.
  private final EntityInsertionAdapter __insertionAdapterOfUserEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserEntity;

  // Compiled DELETE reused across calls; each acquire must be paired with a release so later calls
  // can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding follows the column list: parameter 1 is GUS_ID via bindLong, then parameters 2 to 11
    // are strings in the listed order, each null value becoming SQL NULL.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `users`(`GUS_ID`,`GUS_CODE`,`XM`,`GUL`,`SER_IP`,`ZH`,`CHK`,`Pwd`,`RoomCode`,`RoomName`,`MUSIC_TYPE`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // GUS_ID is bound without a null check, unlike the string columns after it.
        stmt.bindLong(1, value.GUS_ID);
        if (value.GUS_CODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.GUS_CODE);
        }
        if (value.XM == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.XM);
        }
        if (value.GUL == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.GUL);
        }
        if (value.SER_IP == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SER_IP);
        }
        if (value.ZH == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ZH);
        }
        if (value.CHK == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.CHK);
        }
        if (value.Pwd == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Pwd);
        }
        if (value.RoomCode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.RoomCode);
        }
        if (value.RoomName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.RoomName);
        }
        if (value.MUSIC_TYPE == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.MUSIC_TYPE);
        }
      }
    };
    // Same bindings as the insert for parameters 1 to 11, plus parameter 12 for the WHERE clause;
    // OR ABORT makes a constraint clash fail this statement and throw instead of replacing a row.
    this.__updateAdapterOfUserEntity = new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `users` SET `GUS_ID` = ?,`GUS_CODE` = ?,`XM` = ?,`GUL` = ?,`SER_IP` = ?,`ZH` = ?,`CHK` = ?,`Pwd` = ?,`RoomCode` = ?,`RoomName` = ?,`MUSIC_TYPE` = ? WHERE `GUS_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.GUS_ID);
        if (value.GUS_CODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.GUS_CODE);
        }
        if (value.XM == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.XM);
        }
        if (value.GUL == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.GUL);
        }
        if (value.SER_IP == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SER_IP);
        }
        if (value.ZH == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ZH);
        }
        if (value.CHK == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.CHK);
        }
        if (value.Pwd == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.Pwd);
        }
        if (value.RoomCode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.RoomCode);
        }
        if (value.RoomName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.RoomName);
        }
        if (value.MUSIC_TYPE == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.MUSIC_TYPE);
        }
        // Parameter 12 repeats GUS_ID, so the entity overwrites the row with its own id; an entity
        // whose GUS_ID is absent from the table updates 0 rows.
        stmt.bindLong(12, value.GUS_ID);
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no parameters, so one compiled statement can be reused unchanged by every call.
        String _query = "DELETE FROM users";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(UserEntity user) {
    __db.beginTransaction();
    try {
      // Marking success only after the insert means a thrown constraint or I/O error leaves the
      // transaction to roll back in endTransaction.
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<UserEntity> users) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: if the third of five rows fails, the two already
      // written are rolled back too. An empty list commits without writing anything.
      __insertionAdapterOfUserEntity.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateUser(UserEntity user) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle gives the count of rows whose GUS_ID matched and were rewritten, 0 when none
      // matched.
      _total += __updateAdapterOfUserEntity.handle(user);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUsers() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; after commit the invalidation tracker notifies both LiveData reads, and
      // loadUser then emits null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  @Override
  public LiveData<UserEntity> loadUser() {
    final String _sql = "select * from users LIMIT 1";
    // No bind arguments, hence 0 slots; the pooled query lives until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<UserEntity>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected UserEntity compute() {
        // Registered on the first compute and held in this field because the tracker keeps only a
        // weak reference to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("users") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Schedules a recompute so observers see the new first row after any change to
              // users.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once by name; a missing column throws
          // IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfGUSID = _cursor.getColumnIndexOrThrow("GUS_ID");
          final int _cursorIndexOfGUSCODE = _cursor.getColumnIndexOrThrow("GUS_CODE");
          final int _cursorIndexOfXM = _cursor.getColumnIndexOrThrow("XM");
          final int _cursorIndexOfGUL = _cursor.getColumnIndexOrThrow("GUL");
          final int _cursorIndexOfSERIP = _cursor.getColumnIndexOrThrow("SER_IP");
          final int _cursorIndexOfZH = _cursor.getColumnIndexOrThrow("ZH");
          final int _cursorIndexOfCHK = _cursor.getColumnIndexOrThrow("CHK");
          final int _cursorIndexOfPwd = _cursor.getColumnIndexOrThrow("Pwd");
          final int _cursorIndexOfRoomCode = _cursor.getColumnIndexOrThrow("RoomCode");
          final int _cursorIndexOfRoomName = _cursor.getColumnIndexOrThrow("RoomName");
          final int _cursorIndexOfMUSICTYPE = _cursor.getColumnIndexOrThrow("MUSIC_TYPE");
          final UserEntity _result;
          // moveToFirst fails on an empty result, which yields null rather than an empty entity.
          if(_cursor.moveToFirst()) {
            _result = new UserEntity();
            _result.GUS_ID = _cursor.getLong(_cursorIndexOfGUSID);
            _result.GUS_CODE = _cursor.getString(_cursorIndexOfGUSCODE);
            _result.XM = _cursor.getString(_cursorIndexOfXM);
            _result.GUL = _cursor.getString(_cursorIndexOfGUL);
            _result.SER_IP = _cursor.getString(_cursorIndexOfSERIP);
            _result.ZH = _cursor.getString(_cursorIndexOfZH);
            _result.CHK = _cursor.getString(_cursorIndexOfCHK);
            _result.Pwd = _cursor.getString(_cursorIndexOfPwd);
            _result.RoomCode = _cursor.getString(_cursorIndexOfRoomCode);
            _result.RoomName = _cursor.getString(_cursorIndexOfRoomName);
            _result.MUSIC_TYPE = _cursor.getString(_cursorIndexOfMUSICTYPE);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so a failed read does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this source is collected; it must not be released earlier
        // because every recompute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<UserEntity>> loadAllUsers() {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UserEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<UserEntity> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("users") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfGUSID = _cursor.getColumnIndexOrThrow("GUS_ID");
          final int _cursorIndexOfGUSCODE = _cursor.getColumnIndexOrThrow("GUS_CODE");
          final int _cursorIndexOfXM = _cursor.getColumnIndexOrThrow("XM");
          final int _cursorIndexOfGUL = _cursor.getColumnIndexOrThrow("GUL");
          final int _cursorIndexOfSERIP = _cursor.getColumnIndexOrThrow("SER_IP");
          final int _cursorIndexOfZH = _cursor.getColumnIndexOrThrow("ZH");
          final int _cursorIndexOfCHK = _cursor.getColumnIndexOrThrow("CHK");
          final int _cursorIndexOfPwd = _cursor.getColumnIndexOrThrow("Pwd");
          final int _cursorIndexOfRoomCode = _cursor.getColumnIndexOrThrow("RoomCode");
          final int _cursorIndexOfRoomName = _cursor.getColumnIndexOrThrow("RoomName");
          final int _cursorIndexOfMUSICTYPE = _cursor.getColumnIndexOrThrow("MUSIC_TYPE");
          // Capacity equals the row count, so the list never grows while filling; an empty table
          // gives an empty list, not null.
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserEntity _item;
            _item = new UserEntity();
            _item.GUS_ID = _cursor.getLong(_cursorIndexOfGUSID);
            // Cursor getString returns null for SQL NULL, so columns bound as NULL on insert read
            // back as null fields.
            _item.GUS_CODE = _cursor.getString(_cursorIndexOfGUSCODE);
            _item.XM = _cursor.getString(_cursorIndexOfXM);
            _item.GUL = _cursor.getString(_cursorIndexOfGUL);
            _item.SER_IP = _cursor.getString(_cursorIndexOfSERIP);
            _item.ZH = _cursor.getString(_cursorIndexOfZH);
            _item.CHK = _cursor.getString(_cursorIndexOfCHK);
            _item.Pwd = _cursor.getString(_cursorIndexOfPwd);
            _item.RoomCode = _cursor.getString(_cursorIndexOfRoomCode);
            _item.RoomName = _cursor.getString(_cursorIndexOfRoomName);
            _item.MUSIC_TYPE = _cursor.getString(_cursorIndexOfMUSICTYPE);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release as in loadUser, tied to this source's own pooled query.
        _statement.release();
      }
    }.getLiveData();
  }
}
