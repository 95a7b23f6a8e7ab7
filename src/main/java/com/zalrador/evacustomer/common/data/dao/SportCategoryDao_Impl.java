/*
 * Maps SportCategory objects to and from rows of the SQLite `sport` table through Room, exposing
 * inserts, lookups, favourite-flag updates and deletes. Reads and the list insert are wrapped in
 * RxJava Singles, so their SQL runs only when a subscriber subscribes; the remaining writes run at
 * once on the calling thread. All methods share one RoomDatabase, and every write opens its own
 * transaction and ends it in a finally block. The favourite flag ties several methods together:
 * removeAllFavourites clears it, and nuke deletes only rows where it is 0, so calling
 * removeAllFavourites(false) and then nuke empties the table.
 */
package com.zalrador.evacustomer.common.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalrador.evacustomer.common.data.entity.SportCategory;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SportCategoryDao_Impl implements SportCategoryDao {
  /**
   * Database that every query, statement and transaction below runs against; it is supplied once
   * in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both bulk insert methods, so its column order and
   * bind order stay in one place.
   */
  private final EntityInsertionAdapter<SportCategory> __insertionAdapterOfSportCategory;

  /**
   * SharedSQLiteStatement reuses a single compiled statement while it is free, so each use must be
   * followed by release, as the finally blocks below do.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllFavourites;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  /**
   * Creates the insert adapter and the three shared update and delete statements; their SQL text
   * is supplied by createQuery when a statement is acquired, not here.
   */
  public SportCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportCategory = new EntityInsertionAdapter<SportCategory>(__db) {
      @Override
      public String createQuery() {
        // The thirteen column names must stay in the same order as the placeholders that bind
        // fills, because binding is by position. OR REPLACE means an incoming row that conflicts
        // on a unique or primary key removes the stored row first, so every stored column,
        // isFavourite included, takes the incoming object's value.
        return "INSERT OR REPLACE INTO `sport` (`id`,`specialType`,`orderValue`,`level`,`has_children`,`fkParent`,`img`,`label`,`type`,`products`,`isFavourite`,`tesseractFilter`,`currentDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SportCategory value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.specialType == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.specialType);
        }
        if (value.orderValue == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.orderValue);
        }
        if (value.level == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.level);
        }
        if (value.has_children == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.has_children);
        }
        if (value.fkParent == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.fkParent);
        }
        if (value.img == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.img);
        }
        if (value.label == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.label);
        }
        if (value.type == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.type);
        }
        if (value.products == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.products);
        }
        // The primitive boolean has no null case and is stored as 1 for true or 0 for false; the
        // favourite queries and nuke depend on exactly these two values.
        final int _tmp = value.isFavourite ? 1 : 0;
        statement.bindLong(11, _tmp);
        // tesseractFilter is read through its getter and written through setTesseractFilter in the
        // readers, unlike the other columns, which use public fields directly.
        if (value.getTesseractFilter() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getTesseractFilter());
        }
        // currentDate is a boxed Long, so null becomes SQL NULL and any other value is bound as a
        // 64-bit integer.
        if (value.currentDate == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, value.currentDate);
        }
      }
    };
    this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sport SET isFavourite = ? WHERE id = ?";
        return _query;
      }
    };
    // Sets the flag to the bound value only on rows whose flag is currently 1; rows already at 0
    // are never touched.
    this.__preparedStmtOfRemoveAllFavourites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sport SET isFavourite = ? WHERE isFavourite = 1";
        return _query;
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders: it always removes the rows whose flag is 0, so rows marked as
        // favourites survive.
        final String _query = "DELETE FROM sport WHERE isFavourite = 0";
        return _query;
      }
    };
  }

  /**
   * Nothing runs until the Single is subscribed; the insert and the transaction then run on
   * whichever thread subscribes. For a two-element input, the list holds the two row ids in input
   * order. An empty input commits an empty transaction and yields an empty list.
   */
  @Override
  public Single<List<Long>> insertAll(final List<? extends SportCategory> children) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // Keeps the whole batch atomic: if any row throws, setTransactionSuccessful is skipped,
        // endTransaction rolls back, and the Single signals the error.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSportCategory.insertAndReturnIdsList(children);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Blocking form of insertAll: it runs immediately on the caller's thread and discards the row
   * ids.
   */
  @Override
  public void insertAllSync(final List<? extends SportCategory> sportCategories) {
    // Room's check that this blocking write is not made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSportCategory.insert(sportCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Opens a transaction around the interface's default implementation, so whatever reads and
   * writes that default makes through this DAO commit together or roll back together. Unlike the
   * other blocking writes, it runs no assertNotSuspendingTransaction check before opening the
   * transaction.
   */
  @Override
  public void deleteAndInsertFreshData(final List<? extends SportCategory> list) {
    __db.beginTransaction();
    try {
      // Passes this instance as the receiver, so the default body calls back into the DAO methods
      // in this class while the outer transaction is open.
      SportCategoryDao.DefaultImpls.deleteAndInsertFreshData(this, list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the first row whose id matches. If no row matches, it signals EmptyResultSetException
   * instead of a value, because an RxJava Single cannot emit null.
   */
  @Override
  public Single<SportCategory> getSportByCategoryId(final String catId) {
    final String _sql = "SELECT * FROM sport WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catId binds SQL NULL, and `id = NULL` is never true in SQL, so a null argument always
    // ends in the empty-result error.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }
    // The statement is bound once here, outside the callable, so each subscription re-runs the
    // same bound query.
    return RxRoom.createSingle(new Callable<SportCategory>() {
      @Override
      @Nullable
      public SportCategory call() throws Exception {
        // The third argument, false, asks for no result copy and the fourth passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per query, before any row is read.
          // getColumnIndexOrThrow fails fast if SELECT * no longer returns a column of that name.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "specialType");
          final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "orderValue");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfFkParent = CursorUtil.getColumnIndexOrThrow(_cursor, "fkParent");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfTesseractFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tesseractFilter");
          final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
          final SportCategory _result;
          // Only the first row is used; with no row, _result stays null and the check below turns
          // that into the error.
          if (_cursor.moveToFirst()) {
            _result = new SportCategory();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result.id = null;
            } else {
              _result.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfSpecialType)) {
              _result.specialType = null;
            } else {
              _result.specialType = _cursor.getString(_cursorIndexOfSpecialType);
            }
            if (_cursor.isNull(_cursorIndexOfOrderValue)) {
              _result.orderValue = null;
            } else {
              _result.orderValue = _cursor.getString(_cursorIndexOfOrderValue);
            }
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _result.level = null;
            } else {
              _result.level = _cursor.getString(_cursorIndexOfLevel);
            }
            if (_cursor.isNull(_cursorIndexOfHasChildren)) {
              _result.has_children = null;
            } else {
              _result.has_children = _cursor.getString(_cursorIndexOfHasChildren);
            }
            if (_cursor.isNull(_cursorIndexOfFkParent)) {
              _result.fkParent = null;
            } else {
              _result.fkParent = _cursor.getString(_cursorIndexOfFkParent);
            }
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _result.img = null;
            } else {
              _result.img = _cursor.getString(_cursorIndexOfImg);
            }
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _result.label = null;
            } else {
              _result.label = _cursor.getString(_cursorIndexOfLabel);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _result.type = null;
            } else {
              _result.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _result.products = null;
            } else {
              _result.products = _cursor.getString(_cursorIndexOfProducts);
            }
            final int _tmp;
            // Any non-zero stored value reads back as true. For example, 1 becomes true and 0
            // becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _result.isFavourite = _tmp != 0;
            final String _tmpTesseractFilter;
            if (_cursor.isNull(_cursorIndexOfTesseractFilter)) {
              _tmpTesseractFilter = null;
            } else {
              _tmpTesseractFilter = _cursor.getString(_cursorIndexOfTesseractFilter);
            }
            // Goes through the setter, so any logic in setTesseractFilter runs on every loaded
            // row.
            _result.setTesseractFilter(_tmpTesseractFilter);
            if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
              _result.currentDate = null;
            } else {
              _result.currentDate = _cursor.getLong(_cursorIndexOfCurrentDate);
            }
          } else {
            _result = null;
          }
          // Raising the error here keeps the Single from receiving a null. The message includes
          // the SQL text, not the bound id.
          if(_result == null)
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled RoomSQLiteQuery only when this callable is garbage-collected, so the
      // bound statement stays usable for as many subscriptions as the Single receives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row whose fkParent equals the argument, in the order SQLite returns them. No match
   * gives an empty list rather than an error.
   */
  @Override
  public Single<List<SportCategory>> getAllSportByParentId(final String fkParent) {
    final String _sql = "SELECT * FROM sport WHERE fkParent =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fkParent binds SQL NULL, which matches no row, so a null argument gives an empty
    // list, not the rows that have a null parent.
    if (fkParent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fkParent);
    }
    return RxRoom.createSingle(new Callable<List<SportCategory>>() {
      @Override
      @NonNull
      public List<SportCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "specialType");
          final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "orderValue");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfFkParent = CursorUtil.getColumnIndexOrThrow(_cursor, "fkParent");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfTesseractFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tesseractFilter");
          final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
          // Sized from the cursor's row count, so the list does not grow while it is filled.
          final List<SportCategory> _result = new ArrayList<SportCategory>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row exactly once and
          // does nothing when the result is empty.
          while (_cursor.moveToNext()) {
            final SportCategory _item;
            _item = new SportCategory();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfSpecialType)) {
              _item.specialType = null;
            } else {
              _item.specialType = _cursor.getString(_cursorIndexOfSpecialType);
            }
            if (_cursor.isNull(_cursorIndexOfOrderValue)) {
              _item.orderValue = null;
            } else {
              _item.orderValue = _cursor.getString(_cursorIndexOfOrderValue);
            }
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _item.level = null;
            } else {
              _item.level = _cursor.getString(_cursorIndexOfLevel);
            }
            if (_cursor.isNull(_cursorIndexOfHasChildren)) {
              _item.has_children = null;
            } else {
              _item.has_children = _cursor.getString(_cursorIndexOfHasChildren);
            }
            if (_cursor.isNull(_cursorIndexOfFkParent)) {
              _item.fkParent = null;
            } else {
              _item.fkParent = _cursor.getString(_cursorIndexOfFkParent);
            }
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _item.img = null;
            } else {
              _item.img = _cursor.getString(_cursorIndexOfImg);
            }
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _item.label = null;
            } else {
              _item.label = _cursor.getString(_cursorIndexOfLabel);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _item.products = null;
            } else {
              _item.products = _cursor.getString(_cursorIndexOfProducts);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _item.isFavourite = _tmp != 0;
            final String _tmpTesseractFilter;
            if (_cursor.isNull(_cursorIndexOfTesseractFilter)) {
              _tmpTesseractFilter = null;
            } else {
              _tmpTesseractFilter = _cursor.getString(_cursorIndexOfTesseractFilter);
            }
            _item.setTesseractFilter(_tmpTesseractFilter);
            if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
              _item.currentDate = null;
            } else {
              _item.currentDate = _cursor.getLong(_cursorIndexOfCurrentDate);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same pooled-statement release as in getSportByCategoryId: it happens when the callable is
      // collected, not after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs immediately and writes 1 or 0 into the flag of the row with the given id. The count of
   * changed rows returned by executeUpdateDelete is discarded, so an id with no matching row
   * passes silently.
   */
  @Override
  public void updateFavourite(final boolean isFavourite, final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavourite.acquire();
    int _argIndex = 1;
    final int _tmp = isFavourite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null id binds SQL NULL, and `id = NULL` matches nothing, so the update changes no row.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The transaction is opened only after binding, so a failure while binding leaves no
    // transaction open.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the shared statement is handed back
      // even when the update throws; skipping this would keep later callers from reusing it.
      __preparedStmtOfUpdateFavourite.release(_stmt);
    }
  }

  /**
   * Applies the argument to every row currently marked 1. Example: with three favourites, passing
   * false sets all three to 0; passing true writes 1 over 1, leaving the data unchanged.
   */
  @Override
  public void removeAllFavourites(final boolean isFavourite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllFavourites.acquire();
    int _argIndex = 1;
    // The argument fills the SET placeholder; the WHERE clause is fixed at 1 and takes no
    // argument.
    final int _tmp = isFavourite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllFavourites.release(_stmt);
    }
  }

  /**
   * Runs immediately and deletes every non-favourite row. Example: with ten rows of which two are
   * favourites, eight are deleted and two remain.
   */
  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // There are no placeholders to bind, so the acquired statement goes straight into the
    // transaction.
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

  /**
   * Emits the total number of rows in the table, favourites included.
   */
  @Override
  public Single<Long> rowCount() {
    final String _sql = "SELECT COUNT(*) FROM sport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) returns exactly one row, so the first row holds the count, and an empty table
          // yields 0 rather than the empty-result error.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // A null count would end the Single with EmptyResultSetException instead of emitting
          // null.
          if(_result == null)
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every row whose flag is stored as exactly 1. Rows are mapped the same way as in
   * getAllSportByParentId, and no match gives an empty list.
   */
  @Override
  public Single<List<SportCategory>> favouriteSports() {
    // Only the value 1 matches here, even though the readers treat any non-zero value as true; the
    // writers in this class never store any other non-zero value.
    final String _sql = "SELECT * FROM sport WHERE isFavourite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SportCategory>>() {
      @Override
      @NonNull
      public List<SportCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSpecialType = CursorUtil.getColumnIndexOrThrow(_cursor, "specialType");
          final int _cursorIndexOfOrderValue = CursorUtil.getColumnIndexOrThrow(_cursor, "orderValue");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "has_children");
          final int _cursorIndexOfFkParent = CursorUtil.getColumnIndexOrThrow(_cursor, "fkParent");
          final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
          final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          final int _cursorIndexOfTesseractFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "tesseractFilter");
          final int _cursorIndexOfCurrentDate = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDate");
          final List<SportCategory> _result = new ArrayList<SportCategory>(_cursor.getCount());
          // Each row becomes a new SportCategory object, so changing a returned item does not
          // change the table until it is written back through the insert methods or an update.
          while (_cursor.moveToNext()) {
            final SportCategory _item;
            _item = new SportCategory();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfSpecialType)) {
              _item.specialType = null;
            } else {
              _item.specialType = _cursor.getString(_cursorIndexOfSpecialType);
            }
            if (_cursor.isNull(_cursorIndexOfOrderValue)) {
              _item.orderValue = null;
            } else {
              _item.orderValue = _cursor.getString(_cursorIndexOfOrderValue);
            }
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _item.level = null;
            } else {
              _item.level = _cursor.getString(_cursorIndexOfLevel);
            }
            if (_cursor.isNull(_cursorIndexOfHasChildren)) {
              _item.has_children = null;
            } else {
              _item.has_children = _cursor.getString(_cursorIndexOfHasChildren);
            }
            if (_cursor.isNull(_cursorIndexOfFkParent)) {
              _item.fkParent = null;
            } else {
              _item.fkParent = _cursor.getString(_cursorIndexOfFkParent);
            }
            if (_cursor.isNull(_cursorIndexOfImg)) {
              _item.img = null;
            } else {
              _item.img = _cursor.getString(_cursorIndexOfImg);
            }
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _item.label = null;
            } else {
              _item.label = _cursor.getString(_cursorIndexOfLabel);
            }
            if (_cursor.isNull(_cursorIndexOfType)) {
              _item.type = null;
            } else {
              _item.type = _cursor.getString(_cursorIndexOfType);
            }
            if (_cursor.isNull(_cursorIndexOfProducts)) {
              _item.products = null;
            } else {
              _item.products = _cursor.getString(_cursorIndexOfProducts);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            _item.isFavourite = _tmp != 0;
            final String _tmpTesseractFilter;
            if (_cursor.isNull(_cursorIndexOfTesseractFilter)) {
              _tmpTesseractFilter = null;
            } else {
              _tmpTesseractFilter = _cursor.getString(_cursorIndexOfTesseractFilter);
            }
            _item.setTesseractFilter(_tmpTesseractFilter);
            if (_cursor.isNull(_cursorIndexOfCurrentDate)) {
              _item.currentDate = null;
            } else {
              _item.currentDate = _cursor.getLong(_cursorIndexOfCurrentDate);
            }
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
    });
  }

  /**
   * Returns an empty list because every column is bound and read directly as a string, long or
   * int, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
