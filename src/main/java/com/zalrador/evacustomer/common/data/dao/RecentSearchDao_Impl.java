/*
 * Maps RecentSearch rows to and from the recentSearch table and exposes them as RxJava types. The
 * writes insert, delete and removeOldData return Completables whose callable runs the SQL inside a
 * transaction when subscribed, while nuke runs at once on the calling thread. Each read builds a
 * RoomSQLiteQuery, binds its argument up front and hands a callable to RxRoom.createSingle, and
 * every row becomes an entity through the one shared cursor converter. Single-row reads fail with
 * EmptyResultSetException when no row matches, whereas the list read returns an empty list.
 */
package com.zalrador.evacustomer.common.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.imaging.DateMapper;

import com.zalrador.evacustomer.common.data.entity.RecentSearch;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the recentSearch table. The lookup and ordering columns of the DAO's queries are
 * those of the table: the model id is modelID, the creation time dateCreated, and the insertion
 * order the rowid.
 */
public final class RecentSearchDao_Impl implements RecentSearchDao {
  /**
   * Database every statement here runs against, and owner of the transactions the write paths
   * open.
   */
  private final RoomDatabase __db;

  /**
   * Compiled INSERT OR REPLACE reused for every insert; it binds fields in the column order of its
   * SQL.
   */
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  /**
   * Delete keyed on modelID alone, so modelID is the only field of the passed entity that decides
   * which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<RecentSearch> __deletionAdapterOfRecentSearch;

  /**
   * Compiled once for nuke; acquire and release must pair so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public RecentSearchDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that breaks a uniqueness constraint of the table is replaced
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `recentSearch` (`modelID`,`productImage`,`productName`,`price`,`dateCreated`,`colorList`,`category`,`brand`,`stickerType`,`oldPrice`,`discountPercent`,`rating`,`lifecycle`,`pageType`,`pageValue`,`reviewCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentSearch value) {
        // Indices are 1-based and follow the column list of the INSERT: modelID is 1 and
        // reviewCount is 16.
        bindString(statement, 1, value.getModelID());
        bindString(statement, 2, value.getProductImage());
        bindString(statement, 3, value.getProductName());
        statement.bindDouble(4, value.getPrice());
        // A date that DateMapper turns into null is stored as SQL NULL in dateCreated.
        final Long _tmp = DateMapper.toMillis(value.getDateCreated());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        bindString(statement, 6, value.getColorList());
        bindString(statement, 7, value.getCategory());
        bindString(statement, 8, value.getBrand());
        bindString(statement, 9, value.getStickerType());
        statement.bindDouble(10, value.getOldPrice());
        statement.bindDouble(11, value.getDiscountPercent());
        statement.bindDouble(12, value.getRating());
        statement.bindLong(13, value.getLifecycle());
        bindString(statement, 14, value.getPageType());
        bindString(statement, 15, value.getPageValue());
        statement.bindDouble(16, value.getReviewCount());
      }
    };
    this.__deletionAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recentSearch` WHERE `modelID` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentSearch value) {
        // Binds the sole placeholder, the modelID of the row to remove.
        bindString(statement, 1, value.getModelID());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recentSearch";
        return _query;
      }
    };
  }

  /**
   * Routes null strings to bindNull rather than bindString, so nullable fields store SQL NULL.
   */
  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Completable insert(final RecentSearch response) {
    // Nothing runs until subscription, and each subscriber repeats the insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentSearch.insert(response);
          // Marking success before endTransaction commits the write; an exception skips this line
          // and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final RecentSearch response) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecentSearch.handle(response);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeOldData() {
    // Keeps the ten rows with the highest rowid and deletes the rest. With rowids 1 to 13 the
    // subquery picks 13 down to 4, so rows 1, 2 and 3 go.
    final String _sql = "DELETE FROM recentSearch WHERE rowid NOT IN ( SELECT rowid FROM recentSearch ORDER BY rowid DESC LIMIT 10)";
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Compiled anew on every run, inside the callable.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void nuke() {
    // Room throws here when called inside a suspending transaction; the delete itself runs
    // synchronously on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement goes back even when the delete throws.
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public Single<RecentSearch> getResponseFromId(final String id) {
    // Matches on modelID; no matching row makes the Single fail instead of emitting null.
    return single("SELECT * FROM recentSearch WHERE modelID = ?", id);
  }

  @Override
  public Single<List<RecentSearch>> getTop10RecentSearches() {
    final String _sql = "SELECT * FROM recentSearch ORDER BY dateCreated DESC LIMIT 10";
    // The query has no placeholders, so it is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecentSearch>>() {
      @Override
      public List<RecentSearch> call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          // Sized from the row count; no rows gives an empty list, not an error.
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comZalradorEvacustomerCommonDataEntityRecentSearch(_cursor));
          }
          return _result;
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, so it stays bound for
        // resubscription.
        _statement.release();
      }
    });
  }

  @Override
  public Single<RecentSearch> findRecentSearchByProductName(final String productName) {
    // The argument is bound to modelID, and when several rows match only the newest by dateCreated
    // is returned.
    return single("SELECT * FROM recentSearch WHERE modelID = ? ORDER BY dateCreated DESC LIMIT 1", productName);
  }

  private Single<RecentSearch> single(final String _sql, final String arg) {
    // One slot for the single argument. A null argument binds SQL NULL, and modelID = NULL never
    // matches, so the Single then fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, arg);
    }
    return RxRoom.createSingle(new Callable<RecentSearch>() {
      @Override
      public RecentSearch call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final RecentSearch _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comZalradorEvacustomerCommonDataEntityRecentSearch(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            // Room's empty-result error for a Single, carrying the SQL text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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

  private RecentSearch __entityCursorConverter_comZalradorEvacustomerCommonDataEntityRecentSearch(final Cursor cursor) {
    // Index kept because the date column is first tested for NULL and then read as a long.
    final int _cursorIndexOfDateCreated = cursor.getColumnIndexOrThrow("dateCreated");
    return new RecentSearch(
        string(cursor, "modelID"),
        string(cursor, "productImage"),
        string(cursor, "productName"),
        cursor.getDouble(cursor.getColumnIndexOrThrow("price")),
        DateMapper.toDate(cursor.isNull(_cursorIndexOfDateCreated) ? null : cursor.getLong(_cursorIndexOfDateCreated)),
        string(cursor, "colorList"),
        string(cursor, "category"),
        string(cursor, "brand"),
        string(cursor, "stickerType"),
        cursor.getDouble(cursor.getColumnIndexOrThrow("oldPrice")),
        cursor.getDouble(cursor.getColumnIndexOrThrow("discountPercent")),
        cursor.getDouble(cursor.getColumnIndexOrThrow("rating")),
        cursor.getInt(cursor.getColumnIndexOrThrow("lifecycle")),
        string(cursor, "pageType"),
        string(cursor, "pageValue"),
        cursor.getDouble(cursor.getColumnIndexOrThrow("reviewCount")));
  }

  /**
   * Resolves a column by name and maps SQL NULL to null; a missing column makes
   * getColumnIndexOrThrow throw.
   */
  private static String string(final Cursor cursor, final String column) {
    final int _index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  /**
   * This DAO needs no type converter classes; dates go through DateMapper directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
