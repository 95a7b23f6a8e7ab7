/*
 * Stores Store entities in the store table and reads them back for store and city lists. insertAll
 * and nuke run synchronously in a transaction on the caller's thread. Every read binds its
 * arguments when called and returns a Single from RxRoom.createSingle whose callable runs the
 * query on subscription. Whole-row reads share the stores helper and the cursor converter, which
 * fills a new Store through setters. The city queries share CITY_FILTER, whose three placeholders
 * bind country code, active value and catchment type in that order.
 */
package com.zalrador.evacustomer.common.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.imaging.DateMapper;

import com.zalrador.evacustomer.common.data.entity.Store;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the store table. The table keeps no bounding box, online or pickup column, so
 * the city filters match on countryCode, active and catchmentType, the columns the table has.
 */
public final class StoreDao_Impl implements StoreDao {
  /**
   * A row passes when it has the given country code or the given active value, and also the given
   * catchment type. With country X, active 1 and type Y, an inactive row in X of type Y passes, as
   * does an active row elsewhere of type Y; a row of another type never passes.
   */
  private static final String CITY_FILTER = "(countryCode = ? OR active = ?) AND catchmentType = ?";

  private final RoomDatabase __db;

  /**
   * Reused INSERT OR REPLACE for Store rows, binding 22 values in the column order of its SQL.
   */
  private final EntityInsertionAdapter<Store> __insertionAdapterOfStore;

  /**
   * Compiled once and shared across nuke calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public StoreDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStore = new EntityInsertionAdapter<Store>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `store` (`rfid`,`sngTakeaway`,`gpsLatitude`,`clickAndCollect`,`name`,`state`,`gpsRadius`,`beacon`,`gpsLongitude`,`sngDelivery`,`storeId`,`id`,`city`,`lastModified`,`postalCode`,`addressLine1`,`addressLine2`,`phone`,`countryCode`,`active`,`catchmentType`,`dropAtStoreEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Store value) {
        // Booleans are stored as 1 or 0; the read side takes any non-zero value as true.
        statement.bindLong(1, value.getRfid() ? 1 : 0);
        statement.bindLong(2, value.isSngTakeaway() ? 1 : 0);
        statement.bindDouble(3, value.getGpsLatitude());
        statement.bindLong(4, value.isClickAndCollect() ? 1 : 0);
        bindString(statement, 5, value.getName());
        bindString(statement, 6, value.getState());
        statement.bindLong(7, value.gpsRadius);
        statement.bindLong(8, value.isBeacon() ? 1 : 0);
        statement.bindDouble(9, value.getGpsLongitude());
        statement.bindLong(10, value.isSngDelivery() ? 1 : 0);
        statement.bindLong(11, value.getStoreId());
        bindString(statement, 12, value.getId());
        bindString(statement, 13, value.getCity());
        // A null millisecond value from DateMapper stores SQL NULL in lastModified.
        final Long _tmp = DateMapper.toMillis(value.getLastModified());
        if (_tmp == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp);
        }
        bindString(statement, 15, value.getPostalCode());
        bindString(statement, 16, value.getAddressLine1());
        bindString(statement, 17, value.getAddressLine2());
        bindString(statement, 18, value.getPhone());
        bindString(statement, 19, value.getCountryCode());
        statement.bindLong(20, value.isActive() ? 1 : 0);
        bindString(statement, 21, value.getCatchmentType());
        statement.bindLong(22, value.isDropAtStoreEnabled() ? 1 : 0);
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM store";
        return _query;
      }
    };
  }

  /**
   * Null strings go to bindNull so they store SQL NULL.
   */
  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insertAll(final List<? extends Store> stores) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if any insert throws, none of the list is kept.
      __insertionAdapterOfStore.insert(stores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned for reuse in finally, whether or not the delete succeeded.
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @Override
  public Single<Long> count() {
    // COUNT(id) skips rows whose id is NULL and always yields one row, so an empty table gives 0
    // rather than an error.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM store", 0);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getLong(0);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Store> getStoreById(final String storeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM store WHERE id = ?", 1);
    // A null storeId binds SQL NULL, which never equals any id, so the Single fails with
    // EmptyResultSetException.
    bindArg(_statement, 1, storeId);
    return RxRoom.createSingle(new Callable<Store>() {
      @Override
      public Store call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          if (_cursor.moveToFirst()) {
            return __entityCursorConverter_comZalradorEvacustomerCommonDataEntityStore(_cursor);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<String> getStoreNameById(final String storeId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT name FROM store WHERE id = ?", 1);
    bindArg(_statement, 1, storeId);
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          // A matched row with a NULL name fails the same way as no match at all.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            return _cursor.getString(0);
          }
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> getAllStoreCities(final int minGpsLng, final int minGpsLat,
      final String defaultCountryCode, final int isActive, final String cType) {
    // DISTINCT yields each city once; there are three bind slots, one per placeholder in
    // CITY_FILTER.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT city FROM store WHERE " + CITY_FILTER, 3);
    // Slot 1 takes the country code, slot 2 the active value and slot 3 the catchment type;
    // minGpsLng and minGpsLat take no slot.
    bindArg(_statement, 1, defaultCountryCode);
    _statement.bindLong(2, isActive);
    bindArg(_statement, 3, cType);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL city is kept as a null entry in the list.
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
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
  public Single<List<Store>> getAllStoresByCity(final String city, final int minGpsLng,
      final int minGpsLat, final String defaultCountryCode, final int isActive, final String cType) {
    // city takes slot 1, so the placeholders of CITY_FILTER move to slots 2 to 4. LIKE lets % and
    // _ in city act as wildcards and, in SQLite, ignores ASCII case.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM store WHERE city LIKE ? AND " + CITY_FILTER, 4);
    bindArg(_statement, 1, city);
    bindArg(_statement, 2, defaultCountryCode);
    _statement.bindLong(3, isActive);
    bindArg(_statement, 4, cType);
    return stores(_statement);
  }

  @Override
  public Single<List<Store>> allStores() {
    // No filter, so zero bind slots.
    return stores(RoomSQLiteQuery.acquire("SELECT * FROM store", 0));
  }

  /**
   * Shared by both whole-row reads; an empty result gives an empty list.
   */
  private Single<List<Store>> stores(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<Store>>() {
      @Override
      public List<Store> call() throws Exception {
        try (Cursor _cursor = DBUtil.query(__db, _statement, false, null)) {
          final List<Store> _result = new ArrayList<Store>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comZalradorEvacustomerCommonDataEntityStore(_cursor));
          }
          return _result;
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, so resubscribing reuses the bound
        // statement.
        _statement.release();
      }
    });
  }

  /**
   * Binding for RoomSQLiteQuery arguments, applied before the Single is built; null becomes SQL
   * NULL.
   */
  private static void bindArg(final RoomSQLiteQuery statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private Store __entityCursorConverter_comZalradorEvacustomerCommonDataEntityStore(final Cursor cursor) {
    // Built with the no-arg constructor and filled column by column; every lookup goes through
    // getColumnIndexOrThrow, so a missing column throws.
    final Store _entity = new Store();
    _entity.setRfid(flag(cursor, "rfid"));
    _entity.setSngTakeaway(flag(cursor, "sngTakeaway"));
    _entity.setGpsLatitude(cursor.getDouble(cursor.getColumnIndexOrThrow("gpsLatitude")));
    _entity.setClickAndCollect(flag(cursor, "clickAndCollect"));
    _entity.setName(string(cursor, "name"));
    _entity.setState(string(cursor, "state"));
    _entity.setGpsRadius(cursor.getInt(cursor.getColumnIndexOrThrow("gpsRadius")));
    _entity.setBeacon(flag(cursor, "beacon"));
    _entity.setGpsLongitude(cursor.getDouble(cursor.getColumnIndexOrThrow("gpsLongitude")));
    _entity.setSngDelivery(flag(cursor, "sngDelivery"));
    _entity.setStoreId(cursor.getLong(cursor.getColumnIndexOrThrow("storeId")));
    _entity.setId(string(cursor, "id"));
    _entity.setCity(string(cursor, "city"));
    // Index kept because lastModified is tested for NULL before it is read as a long.
    final int _cursorIndexOfLastModified = cursor.getColumnIndexOrThrow("lastModified");
    _entity.setLastModified(DateMapper.toDate(cursor.isNull(_cursorIndexOfLastModified) ? null : cursor.getLong(_cursorIndexOfLastModified)));
    _entity.setPostalCode(string(cursor, "postalCode"));
    _entity.setAddressLine1(string(cursor, "addressLine1"));
    _entity.setAddressLine2(string(cursor, "addressLine2"));
    _entity.setPhone(string(cursor, "phone"));
    _entity.setCountryCode(string(cursor, "countryCode"));
    _entity.setActive(flag(cursor, "active"));
    _entity.setCatchmentType(string(cursor, "catchmentType"));
    _entity.setDropAtStoreEnabled(flag(cursor, "dropAtStoreEnabled"));
    return _entity;
  }

  /**
   * Reads an integer column as a boolean: 0 is false, anything else is true.
   */
  private static boolean flag(final Cursor cursor, final String column) {
    return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
  }

  private static String string(final Cursor cursor, final String column) {
    final int _index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  /**
   * No type converter classes are needed; dates pass through DateMapper directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
