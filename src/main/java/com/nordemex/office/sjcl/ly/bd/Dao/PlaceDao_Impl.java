/*
 * Writes, clears and watches the place table through the RoomDatabase passed to the constructor.
 * Both inserts share one insertion adapter, deleteAll reuses one compiled DELETE, and each write
 * runs in its own transaction that commits only when the statement completes. loadAll returns a
 * LiveData that runs SELECT * FROM place while observed. It runs the query again each time the
 * invalidation tracker reports the place table changed, so a deleteAll followed by insertAll
 * reaches observers without the caller asking.
 */
package com.nordemex.office.sjcl.ly.bd.Dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.nordemex.office.sjcl.ly.sj.PlaceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PlaceDao_Impl implements PlaceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlaceEntity;

  /**
   * One compiled DELETE shared across calls to deleteAll, so repeated calls reuse it instead of
   * compiling it each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaceEntity = new EntityInsertionAdapter<PlaceEntity>(__db) {
      @Override
      public String createQuery() {
        // A zero id becomes NULL through nullif, so new entities are written without a key of
        // their own; any nonzero id, with OR REPLACE, replaces the row already holding that key.
        return "INSERT OR REPLACE INTO `place`(`id`,`PLA_ID`,`PLA_CODE`,`PLA_NAME`,`PLA_TYPE`,`PLA_IMG`,`IS_ENABLE`,`SEQ_NO`,`PLA_TXT`,`T2`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceEntity value) {
        // The id and PLA_ID are bound as numbers. Positions 3 to 10 are text bound in the order of
        // the column list, and each null field is bound as SQL NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.PLA_ID);
        if (value.PLA_CODE == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.PLA_CODE);
        }
        if (value.PLA_NAME == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.PLA_NAME);
        }
        if (value.PLA_TYPE == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.PLA_TYPE);
        }
        if (value.PLA_IMG == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.PLA_IMG);
        }
        if (value.IS_ENABLE == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.IS_ENABLE);
        }
        if (value.SEQ_NO == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SEQ_NO);
        }
        if (value.PLA_TXT == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.PLA_TXT);
        }
        if (value.T2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.T2);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM place";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PlaceEntity placeEntity) {
    __db.beginTransaction();
    try {
      // Without setTransactionSuccessful, endTransaction in finally rolls the row back, so a
      // failed insert writes nothing.
      __insertionAdapterOfPlaceEntity.insert(placeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PlaceEntity> placeEntities) {
    __db.beginTransaction();
    try {
      // The list shares a single transaction: one failing entity undoes every earlier one in the
      // same call.
      __insertionAdapterOfPlaceEntity.insert(placeEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction begins and released in finally only after endTransaction, so
    // the shared statement is handed back whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows it removed, and deleteAll discards that count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PlaceEntity>> loadAll() {
    final String _sql = "SELECT * FROM place";
    // The query takes no arguments, so it is acquired with 0 bind slots and kept until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PlaceEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PlaceEntity> compute() {
        // The observer is registered lazily on the first compute. Because the tracker holds it
        // only weakly, this field must keep the reference.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("place") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to place, including deleteAll, lands here and makes compute run again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // An exception is thrown here if the result lacks any expected column, before any row is
          // read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPLAID = _cursor.getColumnIndexOrThrow("PLA_ID");
          final int _cursorIndexOfPLACODE = _cursor.getColumnIndexOrThrow("PLA_CODE");
          final int _cursorIndexOfPLANAME = _cursor.getColumnIndexOrThrow("PLA_NAME");
          final int _cursorIndexOfPLATYPE = _cursor.getColumnIndexOrThrow("PLA_TYPE");
          final int _cursorIndexOfPLAIMG = _cursor.getColumnIndexOrThrow("PLA_IMG");
          final int _cursorIndexOfISENABLE = _cursor.getColumnIndexOrThrow("IS_ENABLE");
          final int _cursorIndexOfSEQNO = _cursor.getColumnIndexOrThrow("SEQ_NO");
          final int _cursorIndexOfPLATXT = _cursor.getColumnIndexOrThrow("PLA_TXT");
          final int _cursorIndexOfT2 = _cursor.getColumnIndexOrThrow("T2");
          // Capacity matches the row count; an empty table gives an empty list.
          final List<PlaceEntity> _result = new ArrayList<PlaceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PlaceEntity _item;
            _item = new PlaceEntity();
            final long _tmpId;
            // id and PLA_ID are read as longs; the remaining fields are read as strings and stay
            // null where the column holds NULL.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpPLA_ID;
            _tmpPLA_ID = _cursor.getLong(_cursorIndexOfPLAID);
            _item.PLA_ID = _tmpPLA_ID;
            final String _tmpPLA_CODE;
            _tmpPLA_CODE = _cursor.getString(_cursorIndexOfPLACODE);
            _item.PLA_CODE = _tmpPLA_CODE;
            final String _tmpPLA_NAME;
            _tmpPLA_NAME = _cursor.getString(_cursorIndexOfPLANAME);
            _item.PLA_NAME = _tmpPLA_NAME;
            final String _tmpPLA_TYPE;
            _tmpPLA_TYPE = _cursor.getString(_cursorIndexOfPLATYPE);
            _item.PLA_TYPE = _tmpPLA_TYPE;
            final String _tmpPLA_IMG;
            _tmpPLA_IMG = _cursor.getString(_cursorIndexOfPLAIMG);
            _item.PLA_IMG = _tmpPLA_IMG;
            final String _tmpIS_ENABLE;
            _tmpIS_ENABLE = _cursor.getString(_cursorIndexOfISENABLE);
            _item.IS_ENABLE = _tmpIS_ENABLE;
            final String _tmpSEQ_NO;
            _tmpSEQ_NO = _cursor.getString(_cursorIndexOfSEQNO);
            _item.SEQ_NO = _tmpSEQ_NO;
            final String _tmpPLA_TXT;
            _tmpPLA_TXT = _cursor.getString(_cursorIndexOfPLATXT);
            _item.PLA_TXT = _tmpPLA_TXT;
            final String _tmpT2;
            _tmpT2 = _cursor.getString(_cursorIndexOfT2);
            _item.T2 = _tmpT2;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this LiveData is collected, since every recompute
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
