/*
 * A string key to string value cache kept in the userCache table. insertOrUpdate writes one row
 * through a shared INSERT OR REPLACE adapter, inside a transaction wrapped in a Single, so nothing
 * is written until the Single is subscribed. nuke clears the table at once on the calling thread,
 * using one pooled DELETE statement. getAll and getUserValue read rows back as Singles; their SQL
 * is bound at call time and runs on subscription.
 */
package com.zalrador.evacustomer.common.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrador.evacustomer.common.data.entity.UserCache;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserCacheDao_Impl implements UserCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserCache> __insertionAdapterOfUserCache;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public UserCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Reused by every insertOrUpdate. A row that clashes with a unique or primary key is replaced,
    // which is what lets the same call act as an update.
    this.__insertionAdapterOfUserCache = new EntityInsertionAdapter<UserCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userCache` (`userKey`,`userValue`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserCache value) {
        // A null key or value is bound as SQL NULL, so the positions stay 1 for the key and 2 for
        // the value.
        if (value.getUserKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserKey());
        }
        if (value.getUserValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserValue());
        }
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM userCache";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertOrUpdate(final UserCache userCache) {
    // Single.fromCallable defers the write until subscription, and each new subscription writes
    // again. The Long emitted is the row id SQLite gives the written row.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfUserCache.insertAndReturnId(userCache);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction and returned in finally after it ends, so the shared statement
    // goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public Single<List<UserCache>> getAll() {
    // There is no ORDER BY, so rows come in whatever order SQLite returns them. An empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM userCache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserCache>>() {
      @Override
      public List<UserCache> call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfUserValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userValue");
          final List<UserCache> _result = new ArrayList<UserCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new UserCache(_cursor.getString(_cursorIndexOfUserKey), _cursor.getString(_cursorIndexOfUserValue)));
          }
          return _result;
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<UserCache> getUserValue(final String userKey) {
    final String _sql = "SELECT * FROM userCache WHERE userKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL. Since userKey = NULL is never true in SQL, such a lookup always
    // ends in EmptyResultSetException.
    if (userKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userKey);
    }
    return RxRoom.createSingle(new Callable<UserCache>() {
      @Override
      public UserCache call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "userKey");
          final int _cursorIndexOfUserValue = CursorUtil.getColumnIndexOrThrow(_cursor, "userValue");
          final UserCache _result;
          // Only the first matching row is used. A missing key makes the Single fail with
          // EmptyResultSetException instead of emitting null, because a Single cannot carry null.
          if (_cursor.moveToFirst()) {
            _result = new UserCache(_cursor.getString(_cursorIndexOfUserKey), _cursor.getString(_cursorIndexOfUserValue));
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        }
      }

      // The bound query stays out of the pool until the callable is collected, so repeated
      // subscriptions reuse the same key.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Both columns are plain strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
