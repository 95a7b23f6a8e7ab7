package com.zalrador.evacustomer.common.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.zalrador.evacustomer.common.data.entity.PromiseSection;

import g4.k_2;

import gx.t_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import z3.b_2;
import z3.c_2;
import z3.f_2;

public final class PromiseSectionDao_Impl implements PromiseSectionDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PromiseSection> __insertionAdapterOfPromiseSection;
    private final SharedSQLiteStatement __preparedStmtOfNuke;

    public PromiseSectionDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPromiseSection = new EntityInsertionAdapter<PromiseSection>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; any
                // other id replaces the row with that id.
                return "INSERT OR REPLACE INTO `promiseSection` (`id`,`promiseSlug`,`smallTitle`,`bigTitle`,`text`,`imageUrl`,`idDataApp`,`pageTypeApp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(k_2 stmt, PromiseSection value) {
                // The id is bound as a primitive number and is never null; 0 means "assign a new
                // id".
                stmt.A0(1, value.getId());
                if (value.getPromiseSlug() == null) {
                    stmt.R0(2);
                } else {
                    stmt.p0(2, value.getPromiseSlug());
                }
                if (value.getSmallTitle() == null) {
                    stmt.R0(3);
                } else {
                    stmt.p0(3, value.getSmallTitle());
                }
                if (value.getBigTitle() == null) {
                    stmt.R0(4);
                } else {
                    stmt.p0(4, value.getBigTitle());
                }
                if (value.getText() == null) {
                    stmt.R0(5);
                } else {
                    stmt.p0(5, value.getText());
                }
                if (value.getImageUrl() == null) {
                    stmt.R0(6);
                } else {
                    stmt.p0(6, value.getImageUrl());
                }
                if (value.getIdDataApp() == null) {
                    stmt.R0(7);
                } else {
                    stmt.p0(7, value.getIdDataApp());
                }
                if (value.getPageTypeApp() == null) {
                    stmt.R0(8);
                } else {
                    stmt.p0(8, value.getPageTypeApp());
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
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPromiseSection.insert(sections);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public t_2<List<PromiseSection>> getPromises(List<String> promiseSlugsList) {
        // The IN list is built with one placeholder per slug, e.g. 3 slugs give "IN (?,?,?)".
        StringBuilder _stringBuilder = f_2.b();
        _stringBuilder.append("SELECT * from promiseSection WHERE promiseSlug IN (");
        // An empty list gives "IN ()" with no placeholders, and the size also sets the bind count.
        final int _inputSize = promiseSlugsList.size();
        f_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
        // Bind positions are 1-based and follow list order; a null slug binds NULL and matches
        // nothing.
        int _argIndex = 1;
        for (String item : promiseSlugsList) {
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
                Cursor _cursor = c_2.b(PromiseSectionDao_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = b_2.e(_cursor, "id");
                    int _cursorIndexOfPromiseSlug = b_2.e(_cursor, "promiseSlug");
                    int _cursorIndexOfSmallTitle = b_2.e(_cursor, "smallTitle");
                    int _cursorIndexOfBigTitle = b_2.e(_cursor, "bigTitle");
                    int _cursorIndexOfText = b_2.e(_cursor, "text");
                    int _cursorIndexOfImageUrl = b_2.e(_cursor, "imageUrl");
                    int _cursorIndexOfIdDataApp = b_2.e(_cursor, "idDataApp");
                    int _cursorIndexOfPageTypeApp = b_2.e(_cursor, "pageTypeApp");
                    List<PromiseSection> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Read with getInt, so ids above the int range would be truncated.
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
                        // Column order in the constructor must match the PromiseSection
                        // constructor parameters, not the table layout.
                        PromiseSection _item = new PromiseSection(_tmpId, _tmpPromiseSlug, _tmpSmallTitle, _tmpBigTitle, _tmpText, _tmpImageUrl, _tmpIdDataApp, _tmpPageTypeApp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is held until the callable is collected, so resubscribing
                // re-runs the same bound query.
                _statement.release();
            }
        });
    }

    @Override
    public void deleteAndInsertData(ArrayList<PromiseSection> es) {
        // Wraps the delete and insert in one outer transaction so readers never see the table
        // empty between the two steps.
        this.__db.beginTransaction();
        try {
            // Delegates the two steps to the interface default; the nested calls join this outer
            // transaction.
            PromiseSectionDao.DefaultImpls.deleteAndInsertData(this, es);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void nuke() {
        this.__db.assertNotSuspendingTransaction();
        k_2 _stmt = this.__preparedStmtOfNuke.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.s();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfNuke.release(_stmt);
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
