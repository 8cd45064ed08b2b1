/*
 * Implements device-table access over a RoomDatabase using three prepared pieces built once in the
 * constructor: an insert-or-replace adapter, an update adapter matched on ROZ_ID, and a shared
 * delete-all statement. Each write method wraps its work in a transaction that commits only when
 * setTransactionSuccessful is reached, so an exception rolls back the whole call, including a
 * partly inserted list. loadAll returns LiveData that queries every row, copies each column into a
 * DevEntity, and registers a table observer on first compute so any later write to dev reruns the
 * query. The two bind methods share one 19-column order, which must stay in step with the SQL.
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

import com.nordemex.office.sjcl.ly.sj.DevEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DevDao_Impl implements DevDao {
  /**
   * Database that all adapters and statements are tied to; also used for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Reused by insert and insertAll; REPLACE deletes any row with a clashing key before inserting
   * the new one.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDevEntity;

  /**
   * Executes the UPDATE for one entity and reports how many rows changed.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDevEntity;

  /**
   * Pooled DELETE statement; callers must acquire it and release it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DevDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each anonymous adapter receives the database so it can compile its statement against it.
    this.__insertionAdapterOfDevEntity = new EntityInsertionAdapter<DevEntity>(__db) {
      @Override
      public String createQuery() {
        // Nineteen columns with ROZ_ID first; bind fills the placeholders in this same order. Here
        // a ROZ_ID of 0 is stored as 0, with no nullif to turn it into a new key.
        return "INSERT OR REPLACE INTO `DEV`(`ROZ_ID`,`SBZ_CODE`,`SBZ_ADDR`,`SBZ_IEEE`,`SBZ_EP`,`DEVICEID`,`ZONETYPE`,`SYDL`,`SBZ_NAME`,`SBW_CODE`,`IS_ENABLE`,`IS_ONLINE`,`UPDATE_TIME`,`SBZ_TYPE`,`SBZ_STATE`,`ROO_CODE`,`SEQ_NO`,`SBZ_MAC`,`REMARK`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevEntity value) {
        // ROZ_ID is bound as a long and is never NULL; each String field that is null is bound as
        // SQL NULL, the rest as text.
        stmt.bindLong(1, value.ROZ_ID);
        if (value.SBZ_CODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.SBZ_CODE);
        }
        if (value.SBZ_ADDR == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.SBZ_ADDR);
        }
        if (value.SBZ_IEEE == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.SBZ_IEEE);
        }
        if (value.SBZ_EP == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SBZ_EP);
        }
        if (value.DEVICEID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.DEVICEID);
        }
        if (value.ZONETYPE == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ZONETYPE);
        }
        if (value.SYDL == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SYDL);
        }
        if (value.SBZ_NAME == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.SBZ_NAME);
        }
        if (value.SBW_CODE == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.SBW_CODE);
        }
        if (value.IS_ENABLE == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.IS_ENABLE);
        }
        if (value.IS_ONLINE == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IS_ONLINE);
        }
        if (value.UPDATE_TIME == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.UPDATE_TIME);
        }
        if (value.SBZ_TYPE == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.SBZ_TYPE);
        }
        if (value.SBZ_STATE == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.SBZ_STATE);
        }
        if (value.ROO_CODE == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ROO_CODE);
        }
        if (value.SEQ_NO == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.SEQ_NO);
        }
        if (value.SBZ_MAC == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.SBZ_MAC);
        }
        if (value.REMARK == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.REMARK);
        }
      }
    };
    this.__updateAdapterOfDevEntity = new EntityDeletionOrUpdateAdapter<DevEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets all 19 columns, including ROZ_ID to its own value, and picks the row by ROZ_ID
        // through a 20th placeholder; OR ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `DEV` SET `ROZ_ID` = ?,`SBZ_CODE` = ?,`SBZ_ADDR` = ?,`SBZ_IEEE` = ?,`SBZ_EP` = ?,`DEVICEID` = ?,`ZONETYPE` = ?,`SYDL` = ?,`SBZ_NAME` = ?,`SBW_CODE` = ?,`IS_ENABLE` = ?,`IS_ONLINE` = ?,`UPDATE_TIME` = ?,`SBZ_TYPE` = ?,`SBZ_STATE` = ?,`ROO_CODE` = ?,`SEQ_NO` = ?,`SBZ_MAC` = ?,`REMARK` = ? WHERE `ROZ_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevEntity value) {
        // Slots 1 to 19 follow the same order as the insert bind; slot 20 is the WHERE key.
        stmt.bindLong(1, value.ROZ_ID);
        if (value.SBZ_CODE == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.SBZ_CODE);
        }
        if (value.SBZ_ADDR == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.SBZ_ADDR);
        }
        if (value.SBZ_IEEE == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.SBZ_IEEE);
        }
        if (value.SBZ_EP == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SBZ_EP);
        }
        if (value.DEVICEID == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.DEVICEID);
        }
        if (value.ZONETYPE == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.ZONETYPE);
        }
        if (value.SYDL == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SYDL);
        }
        if (value.SBZ_NAME == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.SBZ_NAME);
        }
        if (value.SBW_CODE == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.SBW_CODE);
        }
        if (value.IS_ENABLE == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.IS_ENABLE);
        }
        if (value.IS_ONLINE == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.IS_ONLINE);
        }
        if (value.UPDATE_TIME == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.UPDATE_TIME);
        }
        if (value.SBZ_TYPE == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.SBZ_TYPE);
        }
        if (value.SBZ_STATE == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.SBZ_STATE);
        }
        if (value.ROO_CODE == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ROO_CODE);
        }
        if (value.SEQ_NO == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.SEQ_NO);
        }
        if (value.SBZ_MAC == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.SBZ_MAC);
        }
        if (value.REMARK == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.REMARK);
        }
        // Binds ROZ_ID again for the WHERE clause; if no row has this id, nothing changes and
        // update returns 0.
        stmt.bindLong(20, value.ROZ_ID);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dev";
        return _query;
      }
    };
  }

  @Override
  public void insert(DevEntity devEntity) {
    // The insert runs in its own transaction; if it throws, endTransaction in finally rolls it
    // back because setTransactionSuccessful was not reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevEntity.insert(devEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<DevEntity> devEntities) {
    // All entities go into one transaction, so either the whole list lands or, on an exception,
    // none of it does; an empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevEntity.insert(devEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(DevEntity devEntity) {
    // Accumulates the count from the adapter, which is the number of rows whose ROZ_ID matched,
    // e.g. 0 when none did.
    int _total = 0;
    __db.beginTransaction();
    try {
      int _tmp;
      _tmp = __updateAdapterOfDevEntity.handle(devEntity);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      // The count is returned from inside try; finally still runs endTransaction, which commits
      // because the success flag was set first.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquires the shared statement before the transaction and releases it in finally, so it goes
    // back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DevEntity>> loadAll() {
    final String _sql = "SELECT * FROM dev";
    // Zero argument slots since the query takes no parameters; the pooled query is released in
    // finalize once the LiveData source is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DevEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DevEntity> compute() {
        // The first compute creates the observer and keeps a strong reference in this field, since
        // the tracker holds it weakly and would otherwise drop it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("dev") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change to dev marks the result stale and schedules compute to run again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the stored query on each compute; the cursor is closed in finally even if a column
        // lookup throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so the
          // entity fields and the table columns must agree.
          final int _cursorIndexOfROZID = _cursor.getColumnIndexOrThrow("ROZ_ID");
          final int _cursorIndexOfSBZCODE = _cursor.getColumnIndexOrThrow("SBZ_CODE");
          final int _cursorIndexOfSBZADDR = _cursor.getColumnIndexOrThrow("SBZ_ADDR");
          final int _cursorIndexOfSBZIEEE = _cursor.getColumnIndexOrThrow("SBZ_IEEE");
          final int _cursorIndexOfSBZEP = _cursor.getColumnIndexOrThrow("SBZ_EP");
          final int _cursorIndexOfDEVICEID = _cursor.getColumnIndexOrThrow("DEVICEID");
          final int _cursorIndexOfZONETYPE = _cursor.getColumnIndexOrThrow("ZONETYPE");
          final int _cursorIndexOfSYDL = _cursor.getColumnIndexOrThrow("SYDL");
          final int _cursorIndexOfSBZNAME = _cursor.getColumnIndexOrThrow("SBZ_NAME");
          final int _cursorIndexOfSBWCODE = _cursor.getColumnIndexOrThrow("SBW_CODE");
          final int _cursorIndexOfISENABLE = _cursor.getColumnIndexOrThrow("IS_ENABLE");
          final int _cursorIndexOfISONLINE = _cursor.getColumnIndexOrThrow("IS_ONLINE");
          final int _cursorIndexOfUPDATETIME = _cursor.getColumnIndexOrThrow("UPDATE_TIME");
          final int _cursorIndexOfSBZTYPE = _cursor.getColumnIndexOrThrow("SBZ_TYPE");
          final int _cursorIndexOfSBZSTATE = _cursor.getColumnIndexOrThrow("SBZ_STATE");
          final int _cursorIndexOfROOCODE = _cursor.getColumnIndexOrThrow("ROO_CODE");
          final int _cursorIndexOfSEQNO = _cursor.getColumnIndexOrThrow("SEQ_NO");
          final int _cursorIndexOfSBZMAC = _cursor.getColumnIndexOrThrow("SBZ_MAC");
          final int _cursorIndexOfREMARK = _cursor.getColumnIndexOrThrow("REMARK");
          // Sized to the row count; an empty table gives an empty list.
          final List<DevEntity> _result = new ArrayList<DevEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DevEntity _item;
            _item = new DevEntity();
            // ROZ_ID is read as a long, while every other column is read as a String, which is
            // null where the stored value is NULL.
            _item.ROZ_ID = _cursor.getLong(_cursorIndexOfROZID);
            _item.SBZ_CODE = _cursor.getString(_cursorIndexOfSBZCODE);
            _item.SBZ_ADDR = _cursor.getString(_cursorIndexOfSBZADDR);
            _item.SBZ_IEEE = _cursor.getString(_cursorIndexOfSBZIEEE);
            _item.SBZ_EP = _cursor.getString(_cursorIndexOfSBZEP);
            _item.DEVICEID = _cursor.getString(_cursorIndexOfDEVICEID);
            _item.ZONETYPE = _cursor.getString(_cursorIndexOfZONETYPE);
            _item.SYDL = _cursor.getString(_cursorIndexOfSYDL);
            _item.SBZ_NAME = _cursor.getString(_cursorIndexOfSBZNAME);
            _item.SBW_CODE = _cursor.getString(_cursorIndexOfSBWCODE);
            _item.IS_ENABLE = _cursor.getString(_cursorIndexOfISENABLE);
            _item.IS_ONLINE = _cursor.getString(_cursorIndexOfISONLINE);
            _item.UPDATE_TIME = _cursor.getString(_cursorIndexOfUPDATETIME);
            _item.SBZ_TYPE = _cursor.getString(_cursorIndexOfSBZTYPE);
            _item.SBZ_STATE = _cursor.getString(_cursorIndexOfSBZSTATE);
            _item.ROO_CODE = _cursor.getString(_cursorIndexOfROOCODE);
            _item.SEQ_NO = _cursor.getString(_cursorIndexOfSEQNO);
            _item.SBZ_MAC = _cursor.getString(_cursorIndexOfSBZMAC);
            _item.REMARK = _cursor.getString(_cursorIndexOfREMARK);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the anonymous LiveData source is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
