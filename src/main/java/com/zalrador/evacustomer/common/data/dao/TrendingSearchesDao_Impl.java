/*
 * Keeps the trendingSearches table of the local Room database, where each row is an id and an
 * event label. Rows are written through one INSERT OR REPLACE adapter and cleared by one shared
 * DELETE statement, each inside a database transaction, so a failure partway through a call keeps
 * none of that call's changes. Reads come back as RxJava Singles. Their SQL is bound when the
 * method is called, but the query only runs when the Single is subscribed, and each query object
 * goes back to Room's pool when its callable is finalized.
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

import com.zalrador.evacustomer.common.data.entity.TrendingSearch;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrendingSearchesDao_Impl implements TrendingSearchesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrendingSearch> __insertionAdapterOfTrendingSearch;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public TrendingSearchesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for every insert. A row that clashes with a unique or primary
    // key is replaced rather than kept alongside the new one, so the table never holds both.
    this.__insertionAdapterOfTrendingSearch = new EntityInsertionAdapter<TrendingSearch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `trendingSearches` (`id`,`eventLabel`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TrendingSearch value) {
        // A null field is bound as SQL NULL rather than skipped, so each value stays on its own
        // placeholder: 1 for the id and 2 for the label.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getEventLabel() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getEventLabel());
        }
      }
    };
    // One compiled DELETE serves every nuke call; acquire hands it out and release takes it back.
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trendingSearches";
        return _query;
      }
    };
  }

  @Override
  public void insertAllSync(final List<TrendingSearch> children) {
    // Room rejects this blocking call if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row throws, endTransaction runs without the
      // success mark and none of the list is kept.
      __insertionAdapterOfTrendingSearch.insert(children);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsertFreshData(final List<TrendingSearch> products) {
    __db.beginTransaction();
    try {
      // Runs the interface's default body while this transaction is open, so any database calls it
      // makes on this DAO nest inside it and commit or roll back as one unit.
      TrendingSearchesDao.DefaultImpls.deleteAndInsertFreshData(this, products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally after the
    // transaction ends, so it returns to the pool even when the delete throws.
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
  public Single<Long> count() {
    // COUNT always yields exactly one non-null row, so an empty table gives 0 rather than an
    // EmptyResultSetException. Rows whose id is NULL are not counted.
    final String _sql = "SELECT COUNT(id) FROM trendingSearches";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final Long _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        }
      }

      // Releases the pooled query only once the callable is collected. Until then, every
      // subscription reruns the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<TrendingSearch>> getTrendingSearches() {
    // Returns at most the 10 rows with the greatest id, the greatest first. An empty table gives
    // an empty list, not an error.
    final String _sql = "SELECT * FROM trendingSearches ORDER BY id DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<TrendingSearch>>() {
      @Override
      public List<TrendingSearch> call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "eventLabel");
          // The cursor's row count presizes the list, so the list never grows while it is filled.
          final List<TrendingSearch> _result = new ArrayList<TrendingSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrendingSearch _item = new TrendingSearch();
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setEventLabel(_cursor.isNull(_cursorIndexOfEventLabel) ? null : _cursor.getString(_cursorIndexOfEventLabel));
            _result.add(_item);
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

  /**
   * Every column is bound and read as a string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
