/*
 * Caches recommended products in the recommendedProducts table and serves them back as
 * RecommendedProduct objects. One shared insertion adapter is used by both the blocking and the Rx
 * batch inserts. A shared DELETE statement clears the table. deleteAndInsertFreshData wraps the
 * interface's default body in a single outer transaction. Reads map every row through the same
 * null-aware field conversions, and count reports how many rows are cached.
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

import com.zalrador.evacustomer.common.data.entity.RecommendedProduct;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecommendedProductDao_Impl implements RecommendedProductDao {
  /**
   * Database that backs every operation here; all transactions and queries below go through it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused by insertAllSync and insertAll. Its bind positions must stay in step
   * with the column list in its query.
   */
  private final EntityInsertionAdapter<RecommendedProduct> __insertionAdapterOfRecommendedProduct;

  /**
   * Reusable DELETE statement that nuke borrows and returns.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public RecommendedProductDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecommendedProduct = new EntityInsertionAdapter<RecommendedProduct>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row that collides on the table's key, so inserting a
        // product already cached replaces it rather than throwing.
        return "INSERT OR REPLACE INTO `recommendedProducts` (`id`,`modelId`,`sticker`,`floorType`,`imageMediaUrl`,`productName`,`originalPrice`,`sellingPrice`,`discountPercentage`,`priceLabel`,`colourOptions`,`ratings`,`pageTypeApp`,`idDataApp`,`stickerImage`,`showSlash`,`dateCreated`,`brand`,`reviewCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RecommendedProduct value) {
        // Positions are 1-based and follow the column list. For example, stickerImage is the 15th
        // column and reviewCount the 19th.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getModelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getModelId());
        }
        if (value.getSticker() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSticker());
        }
        if (value.getFloorType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFloorType());
        }
        if (value.getImageMediaUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageMediaUrl());
        }
        if (value.getProductName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getProductName());
        }
        // Prices and the discount are stored as text, so they keep whatever formatting the caller
        // supplies and are null-checked like other strings.
        if (value.getOriginalPrice() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOriginalPrice());
        }
        if (value.getSellingPrice() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getSellingPrice());
        }
        if (value.getDiscountPercentage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getDiscountPercentage());
        }
        if (value.getPriceLabel() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPriceLabel());
        }
        if (value.getColourOptions() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getColourOptions());
        }
        if (value.getRatings() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getRatings());
        }
        if (value.getPageTypeApp() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getPageTypeApp());
        }
        if (value.getIdDataApp() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getIdDataApp());
        }
        if (value.getStickerImage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getStickerImage());
        }
        // Stored as 1 for true and 0 for false, because SQLite has no boolean type.
        final int _tmp = value.getShowSlash() ? 1 : 0;
        statement.bindLong(16, _tmp);
        // DateMapper gives milliseconds for the Date; a null result is stored as SQL NULL.
        final Long _tmp_1 = DateMapper.toMillis(value.getDateCreated());
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_1);
        }
        if (value.getBrand() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getBrand());
        }
        // reviewCount is a primitive int and is always bound as a number.
        statement.bindLong(19, value.getReviewCount());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recommendedProducts";
        return _query;
      }
    };
  }

  @Override
  public void deleteAndInsertFreshData(List<RecommendedProduct> products) {
    __db.beginTransaction();
    try {
      // Delegates to the body defined on the interface. The outer transaction means that if that
      // body throws, setTransactionSuccessful is skipped and every write it made rolls back
      // together.
      RecommendedProductDao.DefaultImpls.deleteAndInsertFreshData(this, products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllSync(List<RecommendedProduct> children) {
    // Blocks the calling thread and throws if used inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the whole list in one transaction. A failure on any item rolls back the items
      // before it, so the table never keeps half a batch. An empty list commits with no change.
      __insertionAdapterOfRecommendedProduct.insert(children);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<Long>> insertAll(List<RecommendedProduct> children) {
    // Single.fromCallable defers the insert until subscription, and each subscription inserts the
    // list again.
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns one row id per product, in list order; a product that replaced an existing row
          // gets the id of its new row.
          List<Long> _result = __insertionAdapterOfRecommendedProduct.insertAndReturnIdsList(children);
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
    // Same blocking-call guard as insertAllSync.
    __db.assertNotSuspendingTransaction();
    // Borrowed statement is released in the finally block, so it returns to the shared slot even
    // when the delete fails.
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
  public Single<List<RecommendedProduct>> getRecommendedProducts() {
    // No ORDER BY, so rows come back in whatever order SQLite scans them; callers should not rely
    // on the list order.
    final String _sql = "SELECT * FROM recommendedProducts";
    // Pooled query with no bind arguments; finalize below hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table is read each time the Single is subscribed. An empty table yields an empty list
    // rather than an error.
    return RxRoom.createSingle(new Callable<List<RecommendedProduct>>() {
      @Override
      public List<RecommendedProduct> call() throws Exception {
        // The cursor is closed automatically, including when a row fails to map.
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          // Each column index is resolved once up front. A renamed or dropped column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModelId = CursorUtil.getColumnIndexOrThrow(_cursor, "modelId");
          final int _cursorIndexOfSticker = CursorUtil.getColumnIndexOrThrow(_cursor, "sticker");
          final int _cursorIndexOfFloorType = CursorUtil.getColumnIndexOrThrow(_cursor, "floorType");
          final int _cursorIndexOfImageMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageMediaUrl");
          final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
          final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
          final int _cursorIndexOfSellingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingPrice");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "discountPercentage");
          final int _cursorIndexOfPriceLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "priceLabel");
          final int _cursorIndexOfColourOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "colourOptions");
          final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
          final int _cursorIndexOfPageTypeApp = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTypeApp");
          final int _cursorIndexOfIdDataApp = CursorUtil.getColumnIndexOrThrow(_cursor, "idDataApp");
          final int _cursorIndexOfStickerImage = CursorUtil.getColumnIndexOrThrow(_cursor, "stickerImage");
          final int _cursorIndexOfShowSlash = CursorUtil.getColumnIndexOrThrow(_cursor, "showSlash");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "dateCreated");
          final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
          final int _cursorIndexOfReviewCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewCount");
          // Presized with the row count so the list does not grow during the loop.
          final List<RecommendedProduct> _result = new ArrayList<RecommendedProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecommendedProduct _item;
            _item = new RecommendedProduct();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpModelId;
            if (_cursor.isNull(_cursorIndexOfModelId)) {
              _tmpModelId = null;
            } else {
              _tmpModelId = _cursor.getString(_cursorIndexOfModelId);
            }
            _item.setModelId(_tmpModelId);
            final String _tmpSticker;
            if (_cursor.isNull(_cursorIndexOfSticker)) {
              _tmpSticker = null;
            } else {
              _tmpSticker = _cursor.getString(_cursorIndexOfSticker);
            }
            _item.setSticker(_tmpSticker);
            final String _tmpFloorType;
            if (_cursor.isNull(_cursorIndexOfFloorType)) {
              _tmpFloorType = null;
            } else {
              _tmpFloorType = _cursor.getString(_cursorIndexOfFloorType);
            }
            _item.setFloorType(_tmpFloorType);
            final String _tmpImageMediaUrl;
            if (_cursor.isNull(_cursorIndexOfImageMediaUrl)) {
              _tmpImageMediaUrl = null;
            } else {
              _tmpImageMediaUrl = _cursor.getString(_cursorIndexOfImageMediaUrl);
            }
            _item.setImageMediaUrl(_tmpImageMediaUrl);
            final String _tmpProductName;
            if (_cursor.isNull(_cursorIndexOfProductName)) {
              _tmpProductName = null;
            } else {
              _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            }
            _item.setProductName(_tmpProductName);
            final String _tmpOriginalPrice;
            if (_cursor.isNull(_cursorIndexOfOriginalPrice)) {
              _tmpOriginalPrice = null;
            } else {
              _tmpOriginalPrice = _cursor.getString(_cursorIndexOfOriginalPrice);
            }
            _item.setOriginalPrice(_tmpOriginalPrice);
            final String _tmpSellingPrice;
            if (_cursor.isNull(_cursorIndexOfSellingPrice)) {
              _tmpSellingPrice = null;
            } else {
              _tmpSellingPrice = _cursor.getString(_cursorIndexOfSellingPrice);
            }
            _item.setSellingPrice(_tmpSellingPrice);
            final String _tmpDiscountPercentage;
            if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
              _tmpDiscountPercentage = null;
            } else {
              _tmpDiscountPercentage = _cursor.getString(_cursorIndexOfDiscountPercentage);
            }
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
            final String _tmpPageTypeApp;
            if (_cursor.isNull(_cursorIndexOfPageTypeApp)) {
              _tmpPageTypeApp = null;
            } else {
              _tmpPageTypeApp = _cursor.getString(_cursorIndexOfPageTypeApp);
            }
            _item.setPageTypeApp(_tmpPageTypeApp);
            final String _tmpIdDataApp;
            if (_cursor.isNull(_cursorIndexOfIdDataApp)) {
              _tmpIdDataApp = null;
            } else {
              _tmpIdDataApp = _cursor.getString(_cursorIndexOfIdDataApp);
            }
            _item.setIdDataApp(_tmpIdDataApp);
            final String _tmpStickerImage;
            if (_cursor.isNull(_cursorIndexOfStickerImage)) {
              _tmpStickerImage = null;
            } else {
              _tmpStickerImage = _cursor.getString(_cursorIndexOfStickerImage);
            }
            _item.setStickerImage(_tmpStickerImage);
            final boolean _tmpShowSlash;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowSlash);
            // Any non-zero stored value reads back as true, mirroring the 1 or 0 written in bind.
            _tmpShowSlash = _tmp != 0;
            _item.setShowSlash(_tmpShowSlash);
            final Date _tmpDateCreated;
            final Long _tmp_1;
            // A NULL date stays null through DateMapper.toDate instead of turning into 0
            // milliseconds.
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            _tmpDateCreated = DateMapper.toDate(_tmp_1);
            _item.setDateCreated(_tmpDateCreated);
            final String _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrand)) {
              _tmpBrand = null;
            } else {
              _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
            }
            _item.setBrand(_tmpBrand);
            final int _tmpReviewCount;
            // Read as a primitive int with no null check, matching how it was bound.
            _tmpReviewCount = _cursor.getInt(_cursorIndexOfReviewCount);
            _item.setReviewCount(_tmpReviewCount);
            _result.add(_item);
          }
          return _result;
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query after the callable is garbage-collected, which allows the
        // Single to be subscribed more than once.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Long> count() {
    // COUNT(*) returns exactly one row. For example, an empty table yields 0, which is emitted as
    // 0L.
    final String _sql = "SELECT COUNT(*) FROM recommendedProducts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final Long _result;
          // The single result row is read from column 0, the only column this query produces.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            _result = null;
          }
          // A null value here makes the Single fail with EmptyResultSetException rather than emit
          // null, since RxJava Singles cannot carry null.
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
   * Empty because dates go through DateMapper directly instead of a registered type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
