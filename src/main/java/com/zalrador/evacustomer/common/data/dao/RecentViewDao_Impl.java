/*
 * Persists recently viewed products in the recentView table and reads them back as RecentView
 * objects. Writes go through a shared insertion adapter that binds each field to a fixed parameter
 * position. A shared DELETE statement clears the table. The two reads build pooled RoomSQLiteQuery
 * objects and run them inside RxJava Singles, converting each cursor row back field by field.
 * Dates cross the database boundary through DateMapper in both directions, and booleans are stored
 * as 1 or 0.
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

import app.imaging.DateMapper;

import com.zalrador.evacustomer.common.data.entity.RecentView;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentViewDao_Impl implements RecentViewDao {
  /**
   * Database shared by every operation here; it supplies the transactions and the cursors that all
   * reads and writes use.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once per DAO instance and reused by every insert, so the bind order below must always
   * match the column list in its query.
   */
  private final EntityInsertionAdapter<RecentView> __insertionAdapterOfRecentView;

  /**
   * Reusable DELETE statement; nuke borrows it with acquire and must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public RecentViewDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a new row that collides on the table's primary or unique key deletes
    // the old row first, so viewing the same product again overwrites its entry instead of
    // failing.
    this.__insertionAdapterOfRecentView = new EntityInsertionAdapter<RecentView>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recentView` (`modelId`,`queryId`,`stickerImage`,`image`,`productName`,`price`,`slashedPrice`,`discountPercentage`,`priceLabel`,`colourOptions`,`ratings`,`showSlash`,`dateCreated`,`lifecycle`,`brand`,`reviewCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentView value) {
        // Parameters are 1-based and follow the column list in createQuery; for example brand is
        // the 15th column, so it binds at index 15. Nullable strings become SQL NULL rather than
        // being skipped.
        if (value.getModelId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getModelId());
        }
        if (value.getQueryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getQueryId());
        }
        if (value.getStickerImage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getStickerImage());
        }
        if (value.getImage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getImage());
        }
        if (value.getProductName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getProductName());
        }
        // Primitive doubles cannot be null, so price, slashedPrice and discountPercentage are
        // always bound as numbers.
        statement.bindDouble(6, value.getPrice());
        statement.bindDouble(7, value.getSlashedPrice());
        statement.bindDouble(8, value.getDiscountPercentage());
        if (value.getPriceLabel() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPriceLabel());
        }
        if (value.getColourOptions() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getColourOptions());
        }
        if (value.getRatings() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getRatings());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // non-zero value back into true.
        final int _tmp = value.getShowSlash() ? 1 : 0;
        statement.bindLong(12, _tmp);
        // The Date is stored as a long in milliseconds; when DateMapper returns null the column
        // gets NULL, and such rows sort last in the newest-first read.
        final Long _tmp_1 = DateMapper.toMillis(value.getDateCreated());
        if (_tmp_1 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_1);
        }
        statement.bindLong(14, value.getLifecycle());
        if (value.getBrand() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getBrand());
        }
        statement.bindLong(16, value.getReviewCount());
      }
    };
    // Every row is removed because there is no WHERE clause.
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recentView";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(RecentView response) {
    // Nothing runs until the Completable is subscribed; each subscription performs one insert.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the insert atomic. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentView.insert(response);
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
    // Throws if called from inside a suspending Room transaction, because this call blocks the
    // thread it runs on.
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and returned in the finally block, so a failed delete
    // still frees it for the next call.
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
  public Single<List<RecentView>> getTop20RecentViewed() {
    // Returns the 20 rows with the latest dateCreated. With 25 rows, the 5 oldest are left out; an
    // empty table gives an empty list, not an error.
    final String _sql = "SELECT * FROM recentView ORDER BY dateCreated DESC LIMIT 20";
    // The query is taken from Room's shared pool with 0 bind arguments. finalize below returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom runs the callable when the Single is subscribed, so each subscription reads the table
    // afresh.
    return RxRoom.createSingle(new Callable<List<RecentView>>() {
      @Override
      public List<RecentView> call() throws Exception {
        // try-with-resources closes the cursor even if mapping a row throws.
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          // Column positions are looked up once before the loop instead of once per row. A missing
          // column throws IllegalArgumentException at this point.
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfQueryId = CursorUtil.getColumnIndexOrThrow(_cursor, "queryId");
          final int _cursorIndexOfStickerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerImage");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSlashedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "slashedPrice");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfColourOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "colourOptions");
          final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
          final int _cursorIndexOfShowSlash = CursorUtil.getColumnIndexOrThrow(_cursor, "showSlash");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfLifecycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifecycle");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          // getCount is used to presize the list so it does not grow while rows are added.
          final List<RecentView> _result = new ArrayList<RecentView>(_cursor.getCount());
          // Rows arrive in the ORDER BY order, so the list starts with the newest view.
          while (_cursor.moveToNext()) {
            final RecentView _item;
            _item = new RecentView();
            final String _tmpModelId;
            if (_cursor.isNull(_cursorIndexOfModelId)) {
              _tmpModelId = null;
            } else {
              _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            }
            _item.setModelId(_tmpModelId);
            final String _tmpQueryId;
            if (_cursor.isNull(_cursorIndexOfQueryId)) {
              _tmpQueryId = null;
            } else {
              _tmpQueryId = _cursor.getString(_cursorIndexOfQueryId);
            }
            _item.setQueryId(_tmpQueryId);
            final String _tmpStickerImage;
            if (_cursor.isNull(_cursorIndexOfStickerImage)) {
              _tmpStickerImage = null;
            } else {
              _tmpStickerImage = _cursor.getString(_cursorIndexOfStickerImage);
            }
            _item.setStickerImage(_tmpStickerImage);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _item.setProductName(_tmpProductName);
            final double _tmpPrice;
            // Numeric and integer columns are read without a null check because their setters take
            // primitives.
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _item.setPrice(_tmpPrice);
            final double _tmpSlashedPrice;
            _tmpSlashedPrice = _cursor.getDouble(_cursorIndexOfSlashedPrice);
            _item.setSlashedPrice(_tmpSlashedPrice);
            final double _tmpDiscountPercentage;
            _tmpDiscountPercentage = _cursor.getDouble(_cursorIndexOfDiscountPercentage);
            _item.setDiscountPercentage(_tmpDiscountPercentage);
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            _item.setPriceLabel(_tmpPriceLabel);
            final String _tmpColourOptions;
            if (_cursor.isNull(_cursorIndexOfColourOptions)) {
              _tmpColourOptions = null;
            } else {
              _tmpColourOptions = _cursor.getString(_cursorIndexOfColourOptions);
            }
            _item.setColourOptions(_tmpColourOptions);
            final String _tmpRatings;
            if (_cursor.isNull(_cursorIndexOfRatings)) {
              _tmpRatings = null;
            } else {
              _tmpRatings = _cursor.getString(_cursorIndexOfRatings);
            }
            _item.setRatings(_tmpRatings);
            final boolean _tmpShowSlash;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowSlash);
            // Reverses the 1 or 0 encoding used in bind: a stored 2 would also read as true.
            _tmpShowSlash = _tmp != 0;
            _item.setShowSlash(_tmpShowSlash);
            final Date _tmpDateCreated;
            final Long _tmp_1;
            // NULL stays null through DateMapper.toDate instead of becoming 0 milliseconds.
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            _tmpDateCreated = DateMapper.toDate(_tmp_1);
            _item.setDateCreated(_tmpDateCreated);
            final int _tmpLifecycle;
            _tmpLifecycle = _cursor.getInt(_cursorIndexOfLifecycle);
            _item.setLifecycle(_tmpLifecycle);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item.setBrand(_tmpBrand);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            _item.setReviewCount(_tmpReviewCount);
            _result.add(_item);
          }
          return _result;
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the callable is garbage-collected. Because the Single can
        // be subscribed many times, the query cannot be released after the first run.
        _statement.release();
      }
    });
  }

  @Override
  public Single<RecentView> getResponseFromId(String modelId) {
    // SQLite matches column names without regard to case, so modelID here refers to the modelId
    // column.
    final String _sql = "SELECT * FROM recentView WHERE modelID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and "modelID = NULL" never matches in SQL, so a null argument
    // always ends in the empty-result error below.
    if (modelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, modelId);
    }
    // The argument is bound once, before the Single is built, so every subscription repeats the
    // same lookup.
    return RxRoom.createSingle(new Callable<RecentView>() {
      @Override
      public RecentView call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfQueryId = CursorUtil.getColumnIndexOrThrow(_cursor, "queryId");
          final int _cursorIndexOfStickerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerImage");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfSlashedPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "slashedPrice");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfColourOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "colourOptions");
          final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
          final int _cursorIndexOfShowSlash = CursorUtil.getColumnIndexOrThrow(_cursor, "showSlash");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfLifecycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifecycle");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          final RecentView _result;
          // Only the first row is mapped; any further rows with the same modelId are ignored.
          if (_cursor.moveToFirst()) {
            _result = new RecentView();
            final String _tmpModelId;
            if (_cursor.isNull(_cursorIndexOfModelId)) {
              _tmpModelId = null;
            } else {
              _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            }
            _result.setModelId(_tmpModelId);
            final String _tmpQueryId;
            if (_cursor.isNull(_cursorIndexOfQueryId)) {
              _tmpQueryId = null;
            } else {
              _tmpQueryId = _cursor.getString(_cursorIndexOfQueryId);
            }
            _result.setQueryId(_tmpQueryId);
            final String _tmpStickerImage;
            if (_cursor.isNull(_cursorIndexOfStickerImage)) {
              _tmpStickerImage = null;
            } else {
              _tmpStickerImage = _cursor.getString(_cursorIndexOfStickerImage);
            }
            _result.setStickerImage(_tmpStickerImage);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _result.setImage(_tmpImage);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _result.setProductName(_tmpProductName);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final double _tmpSlashedPrice;
            _tmpSlashedPrice = _cursor.getDouble(_cursorIndexOfSlashedPrice);
            _result.setSlashedPrice(_tmpSlashedPrice);
            final double _tmpDiscountPercentage;
            _tmpDiscountPercentage = _cursor.getDouble(_cursorIndexOfDiscountPercentage);
            _result.setDiscountPercentage(_tmpDiscountPercentage);
            final String _tmpPriceLabel;
            if (_cursor.isNull(_cursorIndexOfPriceLabel)) {
              _tmpPriceLabel = null;
            } else {
              _tmpPriceLabel = _cursor.getString(_cursorIndexOfPriceLabel);
            }
            _result.setPriceLabel(_tmpPriceLabel);
            final String _tmpColourOptions;
            if (_cursor.isNull(_cursorIndexOfColourOptions)) {
              _tmpColourOptions = null;
            } else {
              _tmpColourOptions = _cursor.getString(_cursorIndexOfColourOptions);
            }
            _result.setColourOptions(_tmpColourOptions);
            final String _tmpRatings;
            if (_cursor.isNull(_cursorIndexOfRatings)) {
              _tmpRatings = null;
            } else {
              _tmpRatings = _cursor.getString(_cursorIndexOfRatings);
            }
            _result.setRatings(_tmpRatings);
            final boolean _tmpShowSlash;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowSlash);
            _tmpShowSlash = _tmp != 0;
            _result.setShowSlash(_tmpShowSlash);
            final Date _tmpDateCreated;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            _tmpDateCreated = DateMapper.toDate(_tmp_1);
            _result.setDateCreated(_tmpDateCreated);
            final int _tmpLifecycle;
            _tmpLifecycle = _cursor.getInt(_cursorIndexOfLifecycle);
            _result.setLifecycle(_tmpLifecycle);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _result.setBrand(_tmpBrand);
            final int _tmpReviewCount;
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            _result.setReviewCount(_tmpReviewCount);
          } else {
            _result = null;
          }
          // When nothing matches, the Single fails with EmptyResultSetException, which includes
          // the SQL text, instead of emitting null. Callers must handle that error.
          if (_result == null) {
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

  /**
   * Empty because dates are converted by calling DateMapper directly, not through a registered
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
