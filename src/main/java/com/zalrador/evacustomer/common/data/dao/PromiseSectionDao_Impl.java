/*
 * Room data-access implementation for the promiseSection table. One insert adapter binds all eight
 * columns and replaces conflicting rows for the synchronous batch insert, and deleteAndInsertData
 * runs the interface's default body inside one transaction. getPromises builds an IN query with
 * one placeholder per requested slug and returns a Single that RxRoom runs on subscription,
 * mapping each row into a PromiseSection through its constructor. nuke empties the table with a
 * shared, reusable DELETE statement.
 */
package com.zalrador.evacustomer.common.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.zalrador.evacustomer.common.data.entity.PromiseSection;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

public final class PromiseSectionDao_Impl implements PromiseSectionDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PromiseSection> __insertionAdapterOfPromiseSection;
    private final SharedSQLiteStatement __preparedStmtOfNuke;

    public PromiseSectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPromiseSection = new EntityInsertionAdapter<PromiseSection>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL instead of a bound id of 0, so id 0 is stored as
                // whatever the table makes of a NULL id, while id 7 is written as 7 and OR REPLACE
                // removes any row it conflicts with.
                return "INSERT OR REPLACE INTO `promiseSection` (`id`,`promiseSlug`,`smallTitle`,`bigTitle`,`text`,`imageUrl`,`idDataApp`,`pageTypeApp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PromiseSection value) {
                // id is bound with no null check; each of the seven string fields after it binds
                // NULL when null, in the column order of the query above.
                stmt.bindLong(1, value.getId());
                if (value.getPromiseSlug() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPromiseSlug());
                }
                if (value.getSmallTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSmallTitle());
                }
                if (value.getBigTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBigTitle());
                }
                if (value.getText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getText());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getImageUrl());
                }
                if (value.getIdDataApp() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIdDataApp());
                }
                if (value.getPageTypeApp() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPageTypeApp());
                }
            }
        };
        this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM promiseSection";
            }
        };
    }

    @Override
    public void insertAllSync(ArrayList<PromiseSection> sections) {
        this.__db.assertNotSuspendingTransaction();
        // All sections go in one transaction, so a failing row rolls back every row of the batch;
        // an empty list commits an empty transaction.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPromiseSection.insert(sections);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public Single<List<PromiseSection>> getPromises(List<String> promiseSlugsList) {
        // Example: two slugs give "SELECT * from promiseSection WHERE promiseSlug IN (?,?)" with
        // two bound arguments; the placeholder count always equals the list size, so the SQL and
        // the bindings stay in step.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * from promiseSection WHERE promiseSlug IN (");
        // A null list throws NullPointerException here, before any query is acquired.
        final int _inputSize = promiseSlugsList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The query is acquired and bound when getPromises is called, not on subscription, so the
        // slug list is read once at this point.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        int _argIndex = 1;
        for (String item : promiseSlugsList) {
            // A null slug binds NULL, which never equals any value inside IN, so it adds no rows.
            if (item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, item);
            }
            _argIndex++;
        }
        return RxRoom.createSingle(new Callable<List<PromiseSection>>() {
            @Override
            public List<PromiseSection> call() throws Exception {
                // Opened per subscription and closed in finally even when mapping throws.
                Cursor _cursor = DBUtil.query(PromiseSectionDao_Impl.this.__db, _statement, false, null);
                try {
                    // Every column index is resolved by name once; a missing column throws before
                    // any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfPromiseSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "promiseSlug");
                    int _cursorIndexOfSmallTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "smallTitle");
                    int _cursorIndexOfBigTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bigTitle");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    int _cursorIndexOfIdDataApp = CursorUtil.getColumnIndexOrThrow(_cursor, "idDataApp");
                    int _cursorIndexOfPageTypeApp = CursorUtil.getColumnIndexOrThrow(_cursor, "pageTypeApp");
                    List<PromiseSection> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Each row's eight values are gathered first because PromiseSection takes
                        // them all in its constructor rather than through setters.
                        int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        String _tmpPromiseSlug;
                        if (_cursor.isNull(_cursorIndexOfPromiseSlug)) {
                            _tmpPromiseSlug = null;
                        } else {
                            _tmpPromiseSlug = _cursor.getString(_cursorIndexOfPromiseSlug);
                        }
                        String _tmpSmallTitle;
                        if (_cursor.isNull(_cursorIndexOfSmallTitle)) {
                            _tmpSmallTitle = null;
                        } else {
                            _tmpSmallTitle = _cursor.getString(_cursorIndexOfSmallTitle);
                        }
                        String _tmpBigTitle;
                        if (_cursor.isNull(_cursorIndexOfBigTitle)) {
                            _tmpBigTitle = null;
                        } else {
                            _tmpBigTitle = _cursor.getString(_cursorIndexOfBigTitle);
                        }
                        String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        String _tmpIdDataApp;
                        if (_cursor.isNull(_cursorIndexOfIdDataApp)) {
                            _tmpIdDataApp = null;
                        } else {
                            _tmpIdDataApp = _cursor.getString(_cursorIndexOfIdDataApp);
                        }
                        String _tmpPageTypeApp;
                        if (_cursor.isNull(_cursorIndexOfPageTypeApp)) {
                            _tmpPageTypeApp = null;
                        } else {
                            _tmpPageTypeApp = _cursor.getString(_cursorIndexOfPageTypeApp);
                        }
                        PromiseSection _item = new PromiseSection(_tmpId, _tmpPromiseSlug, _tmpSmallTitle, _tmpBigTitle, _tmpText, _tmpImageUrl, _tmpIdDataApp, _tmpPageTypeApp);
                        _result.add(_item);
                    }
                    // Duplicate slugs in the request do not duplicate rows, since IN matches each
                    // row once, and with no ORDER BY the row order is whatever SQLite returns.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only when this callable is garbage-collected, because
                // each subscription reruns the same bound statement.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAndInsertData(ArrayList<PromiseSection> promiseSections) {
        // The default body runs inside this transaction, so it commits only if that body returns
        // without throwing; on an exception, writes it made on this database in this thread are
        // rolled back.
        this.__db.beginTransaction();
        try {
            PromiseSectionDao.DefaultImpls.deleteAndInsertData(this, promiseSections);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void nuke() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before and released after the transaction, so the compiled DELETE is returned
        // for reuse even when it throws.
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

    /**
     * No type converters are needed since each column maps to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
