/*
 * Room data-access implementation for the appSettings key/value table. Writes go through one
 * insert adapter that binds appKey and value and replaces a conflicting row, either at once on the
 * caller's thread or lazily inside an RxJava Single, while deletes reuse shared compiled
 * statements. Reads acquire a pooled query and let RxRoom run it when the Single is subscribed,
 * mapping cursor rows to AppSettings objects or a single string. Every write runs in its own
 * transaction, which commits only if setTransactionSuccessful is reached before endTransaction.
 */
package com.zalrador.evacustomer.common.data.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.zalrador.evacustomer.common.data.entity.AppSettings;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AppSettingsDao_Impl implements AppSettingsDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<AppSettings> __insertionAdapterOfAppSettings;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRibbonData;
    private final SharedSQLiteStatement __preparedStmtOfNuke;

    public AppSettingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppSettings = new EntityInsertionAdapter<AppSettings>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that breaks a uniqueness or key constraint and writes
                // the new one, so saving an existing key overwrites its value instead of failing.
                return "INSERT OR REPLACE INTO `appSettings` (`appKey`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AppSettings value) {
                // Null fields are bound as SQL NULL; parameter 1 is appKey and parameter 2 is
                // value, matching the column order in the query above.
                if (value.getAppKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAppKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getValue());
                }
            }
        };
        this.__preparedStmtOfDeleteRibbonData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM appSettings WHERE appKey =?";
            }
        };
        this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM appSettings";
            }
        };
    }

    @Override
    public long insertRibbon(AppSettings appSettings) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row, or -1 if the insert failed without
            // throwing.
            long res = this.__insertionAdapterOfAppSettings.insertAndReturnId(appSettings);
            this.__db.setTransactionSuccessful();
            return res;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<Long> insertOrUpdate(AppSettings appSettings) {
        // Nothing runs until subscription, and each subscription repeats the insert in a fresh
        // transaction on whatever thread the Single is subscribed on.
        return Single.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                AppSettingsDao_Impl.this.__db.beginTransaction();
                try {
                    long res = AppSettingsDao_Impl.this.__insertionAdapterOfAppSettings.insertAndReturnId(appSettings);
                    AppSettingsDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(res);
                } finally {
                    AppSettingsDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<List<Long>> insertAll(ArrayList<AppSettings> children) {
        return Single.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                AppSettingsDao_Impl.this.__db.beginTransaction();
                try {
                    // All rows go in one transaction, so one failing row rolls back the whole
                    // batch; ids come back in the same order as children, and an empty list yields
                    // an empty id list.
                    List<Long> ids = AppSettingsDao_Impl.this.__insertionAdapterOfAppSettings.insertAndReturnIdsList(children);
                    AppSettingsDao_Impl.this.__db.setTransactionSuccessful();
                    return ids;
                } finally {
                    AppSettingsDao_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    @Override
    public void deleteRibbonData(String appKey) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteRibbonData.acquire();
        // A null key binds NULL, and since appKey = NULL is never true in SQL,
        // deleteRibbonData(null) deletes no rows.
        if (appKey == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, appKey);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after the transaction ends so the next call can reuse the shared statement,
            // even if the delete threw.
            this.__preparedStmtOfDeleteRibbonData.release(_stmt);
        }
    }

    @Override
    public void nuke() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfNuke.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfNuke.release(_stmt);
        }
    }

    @Override
    public Single<List<AppSettings>> getAll() {
        // Acquired from Room's query pool when getAll is called; it is released in finalize below,
        // not after each run, so the same Single can be subscribed again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from appSettings", 0);
        return RxRoom.createSingle(new Callable<List<AppSettings>>() {
            @Override
            public List<AppSettings> call() throws Exception {
                Cursor _cursor = DBUtil.query(AppSettingsDao_Impl.this.__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, and a missing
                    // column throws before any row is read.
                    int _cursorIndexOfAppKey = CursorUtil.getColumnIndexOrThrow(_cursor, "appKey");
                    int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    // Presized to the row count; an empty table yields an empty list, not an
                    // error.
                    List<AppSettings> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        AppSettings _item = new AppSettings();
                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAppKey)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAppKey);
                        }
                        _item.setAppKey(_tmp);
                        String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfValue)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfValue);
                        }
                        _item.setValue(_tmp_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only when this callable is garbage-collected, since
                // every subscription reuses the bound statement.
                _statement.release();
            }
        });
    }

    @Override
    public Single<String> getValue(String appKey) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value from appSettings WHERE appKey = ?", 1);
        if (appKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, appKey);
        }
        return RxRoom.createSingle(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String _result = null;
                Cursor _cursor = DBUtil.query(AppSettingsDao_Impl.this.__db, _statement, false, null);
                try {
                    // Only the first row is read. Example: no row at all, or a row whose value is
                    // NULL, leaves _result null and the Single fails with EmptyResultSetException;
                    // a null appKey always ends this way because appKey = NULL matches nothing.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _result = _cursor.getString(0);
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
     * No type converters are needed: both columns are read and written as strings.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
