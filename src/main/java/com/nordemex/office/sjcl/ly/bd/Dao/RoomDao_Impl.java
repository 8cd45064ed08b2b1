/*
 * Writes and watches the room table through the RoomDatabase given to the constructor. Both
 * inserts share one insertion adapter, and each runs inside its own transaction, so a failed batch
 * leaves the table as it was. loadAll returns a LiveData that reads every row while observed. It
 * reads them again whenever the invalidation tracker reports a change to room, so rows added by
 * either insert reach observers on their own.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.nordemex.office.sjcl.ly.sj.RoomEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RoomDao_Impl implements RoomDao {
  /**
   * Supplies the transactions, queries and invalidation tracker used throughout.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfRoomEntity;

  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT is compiled once; bind fills it per entity, in the order of the column list.
    this.__insertionAdapterOfRoomEntity = new EntityInsertionAdapter<RoomEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, so a fresh entity is inserted without its own key; a
        // nonzero id, under OR REPLACE, deletes and replaces the row that clashes with it.
        return "INSERT OR REPLACE INTO `room`(`id`,`ROO_ID`,`ROO_CODE`,`ROO_NAME`,`ROO_INFO`,`SEQ_NO`,`IS_ENABLE`,`SB_NUM`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomEntity value) {
        // Positions 1 and 2 take numbers; positions 3 to 8 take text, and each null field becomes
        // SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.ROO_ID);
        if (value.ROO_CODE == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.ROO_CODE);
        }
        if (value.ROO_NAME == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ROO_NAME);
        }
        if (value.ROO_INFO == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.ROO_INFO);
        }
        if (value.SEQ_NO == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.SEQ_NO);
        }
        if (value.IS_ENABLE == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IS_ENABLE);
        }
        if (value.SB_NUM == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SB_NUM);
        }
      }
    };
  }

  @Override
  public void insert(final RoomEntity roomEntity) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomEntity.insert(roomEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<RoomEntity> roomEntities) {
    __db.beginTransaction();
    try {
      // A single transaction wraps the list: if the last of four entities fails, the first three
      // are rolled back too.
      __insertionAdapterOfRoomEntity.insert(roomEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RoomEntity>> loadAll() {
    final String _sql = "SELECT * FROM room";
    // There are no arguments, so 0 bind slots; finalize releases the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<RoomEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RoomEntity> compute() {
        // Registration happens on the first compute. The tracker keeps only a weak reference, so
        // this field holds the observer.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("room") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Flags the value stale so compute re-reads the table and posts the result.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved once per query; a missing column raises an exception
          // here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfROOID = _cursor.getColumnIndexOrThrow("ROO_ID");
          final int _cursorIndexOfROOCODE = _cursor.getColumnIndexOrThrow("ROO_CODE");
          final int _cursorIndexOfROONAME = _cursor.getColumnIndexOrThrow("ROO_NAME");
          final int _cursorIndexOfROOINFO = _cursor.getColumnIndexOrThrow("ROO_INFO");
          final int _cursorIndexOfSEQNO = _cursor.getColumnIndexOrThrow("SEQ_NO");
          final int _cursorIndexOfISENABLE = _cursor.getColumnIndexOrThrow("IS_ENABLE");
          final int _cursorIndexOfSBNUM = _cursor.getColumnIndexOrThrow("SB_NUM");
          // Presized to the row count; no rows gives an empty list.
          final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomEntity _item;
            _item = new RoomEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpROO_ID;
            _tmpROO_ID = _cursor.getLong(_cursorIndexOfROOID);
            _item.ROO_ID = _tmpROO_ID;
            final String _tmpROO_CODE;
            // Text columns are copied as read, so NULL becomes a null field.
            _tmpROO_CODE = _cursor.getString(_cursorIndexOfROOCODE);
            _item.ROO_CODE = _tmpROO_CODE;
            final String _tmpROO_NAME;
            _tmpROO_NAME = _cursor.getString(_cursorIndexOfROONAME);
            _item.ROO_NAME = _tmpROO_NAME;
            final String _tmpROO_INFO;
            _tmpROO_INFO = _cursor.getString(_cursorIndexOfROOINFO);
            _item.ROO_INFO = _tmpROO_INFO;
            final String _tmpSEQ_NO;
            _tmpSEQ_NO = _cursor.getString(_cursorIndexOfSEQNO);
            _item.SEQ_NO = _tmpSEQ_NO;
            final String _tmpIS_ENABLE;
            _tmpIS_ENABLE = _cursor.getString(_cursorIndexOfISENABLE);
            _item.IS_ENABLE = _tmpIS_ENABLE;
            final String _tmpSB_NUM;
            _tmpSB_NUM = _cursor.getString(_cursorIndexOfSBNUM);
            _item.SB_NUM = _tmpSB_NUM;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor whether or not the row loop throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to the pool only once this LiveData is collected, because compute
        // reuses it on every invalidation.
        _statement.release();
      }
    }.getLiveData();
  }
}
