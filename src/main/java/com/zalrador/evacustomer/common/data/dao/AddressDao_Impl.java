/*
 * Room data-access implementation for the address table whose only operation empties the table
 * with one reusable DELETE statement, run inside its own transaction.
 */
package com.zalrador.evacustomer.common.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class AddressDao_Impl implements AddressDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfNuke;

    public AddressDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM address";
            }
        };
    }

    @Override
    public void nuke() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and handed back in the finally
        // block, so it stays reusable even when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfNuke.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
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
