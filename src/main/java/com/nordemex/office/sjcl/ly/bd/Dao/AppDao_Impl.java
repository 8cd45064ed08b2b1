/*
 * Implements the app-table methods over a RoomDatabase. The constructor builds an insert adapter
 * and a reusable delete statement once. Insert and delete each run in their own transaction, which
 * commits only when no exception escapes. loadList binds the user code once and returns LiveData
 * whose compute step queries the table and maps each row to an AppEntity. On its first run,
 * compute registers an observer so any write to app reruns the query.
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

import com.nordemex.office.sjcl.ly.sj.AppEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppDao_Impl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppEntity = new EntityInsertionAdapter<AppEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL so the database assigns the key; e.g. id 0 gets a
        // new key, while id 7 is stored as 7.
        return "INSERT OR ABORT INTO `App`(`id`,`UserCode`,`AppName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppEntity value) {
        // Slots follow the column order above; null strings are bound as SQL NULL.
        stmt.bindLong(1, value.id);
        if (value.UserCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.UserCode);
        }
        if (value.AppName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.AppName);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app where AppName=? and UserCode=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AppEntity appEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppEntity.insert(appEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String name, String code) {
    // Acquired before the transaction and released in finally, so the statement returns to the
    // pool even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null name or code binds NULL, and = never matches NULL in SQL, so such a call deletes
      // nothing.
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (code == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, code);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AppEntity>> loadList(String code) {
    final String _sql = "select * from app where UserCode = ?";
    // One argument slot; the pooled query stays bound for the LiveData's lifetime and is released
    // in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    return new ComputableLiveData<List<AppEntity>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AppEntity> compute() {
        // Created on first compute and held here because the tracker keeps only a weak reference
        // to it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("app") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUserCode = _cursor.getColumnIndexOrThrow("UserCode");
          final int _cursorIndexOfAppName = _cursor.getColumnIndexOrThrow("AppName");
          // Column indexes are resolved once per query; the list is sized to the row count, and no
          // matching rows yields an empty list.
          final List<AppEntity> _result = new ArrayList<AppEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppEntity _item;
            _item = new AppEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.UserCode = _cursor.getString(_cursorIndexOfUserCode);
            _item.AppName = _cursor.getString(_cursorIndexOfAppName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
