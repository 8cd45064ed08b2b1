/*
 * Stores and reads device-type rows through the RoomDatabase handed to the constructor. Both
 * insert methods share one insertion adapter built in the constructor, and each runs in its own
 * transaction, so a batch is written whole or not at all. loadAllType returns a LiveData that
 * queries the whole table while it is observed. It queries again whenever the database reports the
 * devtype table changed, so rows written by insertType or insertAll reach observers without any
 * further call.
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

import com.nordemex.office.sjcl.ly.sj.DevTypeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DevTypeDao_Impl implements DevTypeDao {
  /**
   * Owns the connection, the transactions and the invalidation tracking that every method here
   * relies on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDevTypeEntity;

  public DevTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The INSERT is compiled once and each entity is bound into it; bind positions follow the
    // column order written in the query.
    this.__insertionAdapterOfDevTypeEntity = new EntityInsertionAdapter<DevTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity whose id was never set goes in without
        // an explicit key; OR REPLACE deletes any row that clashes on a unique key first, so a
        // nonzero id overwrites the row holding it.
        return "INSERT OR REPLACE INTO `DevType`(`id`,`SBT_ID`,`DEVICEID`,`ZONETYPE`,`SBT_NAME`,`T1`,`T2`,`SBZ_NUM`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevTypeEntity value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.SBT_ID);
        // Each text field is bound as SQL NULL when it is null; positions 4 to 8 follow the same
        // pattern.
        if (value.DEVICEID == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.DEVICEID);
        }
        if (value.ZONETYPE == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ZONETYPE);
        }
        if (value.SBT_NAME == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.SBT_NAME);
        }
        if (value.T1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.T1);
        }
        if (value.T2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.T2);
        }
        if (value.SBZ_NUM == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.SBZ_NUM);
        }
      }
    };
  }

  @Override
  public void insertType(final DevTypeEntity data) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDevTypeEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DevTypeEntity> devTypeEntities) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: if the second of three entities fails, the first is
      // rolled back as well.
      __insertionAdapterOfDevTypeEntity.insert(devTypeEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DevTypeEntity>> loadAllType() {
    final String _sql = "SELECT * FROM devtype";
    // No arguments, so 0 bind slots; the pooled query is held until finalize gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DevTypeEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DevTypeEntity> compute() {
        // The observer is registered on the first compute rather than when the LiveData is built.
        // The registration is weak, so this field is what keeps the observer alive as long as the
        // LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("devtype") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the value stale so compute runs again and posts a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails with an exception if any of these columns is absent from
          // the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfSBTID = _cursor.getColumnIndexOrThrow("SBT_ID");
          final int _cursorIndexOfDEVICEID = _cursor.getColumnIndexOrThrow("DEVICEID");
          final int _cursorIndexOfZONETYPE = _cursor.getColumnIndexOrThrow("ZONETYPE");
          final int _cursorIndexOfSBTNAME = _cursor.getColumnIndexOrThrow("SBT_NAME");
          final int _cursorIndexOfT1 = _cursor.getColumnIndexOrThrow("T1");
          final int _cursorIndexOfT2 = _cursor.getColumnIndexOrThrow("T2");
          final int _cursorIndexOfSBZNUM = _cursor.getColumnIndexOrThrow("SBZ_NUM");
          // Sized to the row count; an empty table yields an empty list, not null.
          final List<DevTypeEntity> _result = new ArrayList<DevTypeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DevTypeEntity _item;
            _item = new DevTypeEntity();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.id = _tmpId;
            final long _tmpSBT_ID;
            _tmpSBT_ID = _cursor.getLong(_cursorIndexOfSBTID);
            _item.SBT_ID = _tmpSBT_ID;
            final String _tmpDEVICEID;
            // A NULL in a text column comes back as a null field.
            _tmpDEVICEID = _cursor.getString(_cursorIndexOfDEVICEID);
            _item.DEVICEID = _tmpDEVICEID;
            final String _tmpZONETYPE;
            _tmpZONETYPE = _cursor.getString(_cursorIndexOfZONETYPE);
            _item.ZONETYPE = _tmpZONETYPE;
            final String _tmpSBT_NAME;
            _tmpSBT_NAME = _cursor.getString(_cursorIndexOfSBTNAME);
            _item.SBT_NAME = _tmpSBT_NAME;
            final String _tmpT1;
            _tmpT1 = _cursor.getString(_cursorIndexOfT1);
            _item.T1 = _tmpT1;
            final String _tmpT2;
            _tmpT2 = _cursor.getString(_cursorIndexOfT2);
            _item.T2 = _tmpT2;
            final String _tmpSBZ_NUM;
            _tmpSBZ_NUM = _cursor.getString(_cursorIndexOfSBZNUM);
            _item.SBZ_NUM = _tmpSBZ_NUM;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a column lookup throws, so the cursor is never left open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release waits until this LiveData is collected, because each invalidation reuses the
        // same query in compute.
        _statement.release();
      }
    }.getLiveData();
  }
}
