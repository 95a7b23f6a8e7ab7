/*
 * Stores rows of the wcmsCategories table, each tying a category id to an app page type and an app
 * data id. All writes share one INSERT OR REPLACE adapter and one pooled DELETE statement, and
 * each runs in a transaction so a failing call keeps none of its changes. deleteAndInsertFreshData
 * wraps the interface's default body in its own transaction. getByCategoryId returns an RxJava
 * Single whose query is bound at call time, runs on subscription, and fails when no row matches.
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

import com.zalrador.evacustomer.common.data.entity.WCMSCategoriesMapping;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WCMSCategoriesMapDao_Impl implements WCMSCategoriesMapDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WCMSCategoriesMapping> __insertionAdapterOfWCMSCategoriesMapping;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public WCMSCategoriesMapDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Reused for every insert. A row clashing on a unique or primary key is replaced, so the later
    // mapping wins.
    this.__insertionAdapterOfWCMSCategoriesMapping = new EntityInsertionAdapter<WCMSCategoriesMapping>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `wcmsCategories` (`categoryId`,`pageTypeApp`,`idDataApp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WCMSCategoriesMapping value) {
        // Each null field is bound as SQL NULL, keeping positions 1 to 3 in column order.
        if (value.getCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategoryId());
        }
        if (value.getPageTypeApp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPageTypeApp());
        }
        if (value.getIdDataApp() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getIdDataApp());
        }
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM wcmsCategories";
        return _query;
      }
    };
  }

  @Override
  public void insertAllSync(final List<WCMSCategoriesMapping> children) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: if any row throws, none are kept.
      __insertionAdapterOfWCMSCategoriesMapping.insert(children);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsertFreshData(final List<WCMSCategoriesMapping> list) {
    __db.beginTransaction();
    try {
      // Any database calls made by the default body join this open transaction, so they commit or
      // roll back together.
      WCMSCategoriesMapDao.DefaultImpls.deleteAndInsertFreshData(this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in finally after the transaction ends, so it is returned
    // even when the delete fails.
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
  public Single<WCMSCategoriesMapping> getByCategoryId(final String categoryId) {
    final String _sql = "SELECT * FROM wcmsCategories WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id becomes categoryId = NULL, which matches no row, so the Single fails with
    // EmptyResultSetException.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return RxRoom.createSingle(new Callable<WCMSCategoriesMapping>() {
      @Override
      public WCMSCategoriesMapping call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfPageTypeApp = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTypeApp");
          final int _cursorIndexOfIdDataApp = CursorUtil.getColumnIndexOrThrow(_cursor, "idDataApp");
          final WCMSCategoriesMapping _result;
          // Only the first matching row is read. With no match, the Single errors instead of
          // emitting null.
          if (_cursor.moveToFirst()) {
            _result = new WCMSCategoriesMapping(_cursor.getString(_cursorIndexOfCategoryId), _cursor.getString(_cursorIndexOfPageTypeApp), _cursor.getString(_cursorIndexOfIdDataApp));
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        }
      }

      // The pooled query is released only when the callable is collected, so each subscription
      // reruns the same bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * All three columns are strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
