/*
 * Reads and writes the `Set` table of id, Title and isEnable through Room. The constructor
 * prepares insert and update statement adapters on the given database. insert and update each wrap
 * one adapter call in a transaction. load returns LiveData that re-queries the table whenever
 * Room's invalidation tracker reports that the table changed.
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
import android.database.Cursor;
import android.support.annotation.NonNull;

import com.nordemex.office.sjcl.ly.sj.SetEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class SetDao_Impl implements SetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSetEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSetEntity;

  public SetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters follow the INSERT column order; OR REPLACE deletes any row clashing on a unique
    // or primary key and writes this one.
    this.__insertionAdapterOfSetEntity = new EntityInsertionAdapter<SetEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Set`(`id`,`Title`,`isEnable`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetEntity value) {
        stmt.bindLong(1, value.id);
        if (value.Title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Title);
        }
        stmt.bindLong(3, value.isEnable);
      }
    };
    this.__updateAdapterOfSetEntity = new EntityDeletionOrUpdateAdapter<SetEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Set` SET `id` = ?,`Title` = ?,`isEnable` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SetEntity value) {
        stmt.bindLong(1, value.id);
        if (value.Title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Title);
        }
        stmt.bindLong(3, value.isEnable);
        // Parameter 4 repeats id for the WHERE clause: an entity with id 5 rewrites the row whose
        // id is 5, and matches nothing if that row is absent.
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public void insert(SetEntity set) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSetEntity.insert(set);
      // Skipped when insert throws, so endTransaction then rolls back instead of committing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(SetEntity set) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the changed-row count, so 0 means no row had this id.
      _total += __updateAdapterOfSetEntity.handle(set);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SetEntity>> load() {
    // SQLite names are case-insensitive, so `set` is the same table as `Set` in the write
    // statements.
    final String _sql = "select * from `set`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<SetEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SetEntity> compute() {
        // Created on first compute and kept in a field, since the tracker holds observers only
        // weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("set") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the result stale so compute reruns and observers get the fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
          final int _cursorIndexOfIsEnable = _cursor.getColumnIndexOrThrow("isEnable");
          final List<SetEntity> _result = new ArrayList<SetEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SetEntity _item;
            _item = new SetEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.Title = _cursor.getString(_cursorIndexOfTitle);
            _item.isEnable = _cursor.getInt(_cursorIndexOfIsEnable);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when this source is collected; every recompute reuses it until
        // then.
        _statement.release();
      }
    }.getLiveData();
  }
}
