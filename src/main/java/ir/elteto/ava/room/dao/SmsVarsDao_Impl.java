/*
 * Stores and reads `SmsVar` key/value pairs in the `smsVars` table through a `RoomDatabase`.
 * Inserts replace a conflicting row, and the delete-all statement is compiled once and reused.
 * Both run in a transaction that commits only when the statement completes. `getAll` exposes a
 * `LiveData` list that is re-queried whenever `smsVars` changes.
 */
package ir.elteto.ava.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import ir.elteto.ava.models.SmsVar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SmsVarsDao_Impl implements SmsVarsDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<SmsVar> insertionAdapterOfSmsVar;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public SmsVarsDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfSmsVar = new EntityInsertionAdapter<SmsVar>(_db) {
            @Override
            public String createQuery() {
                // Only `key` and `value` are written; with `OR REPLACE`, a row that breaks a
                // uniqueness constraint, such as a repeated key, overwrites the stored one.
                return "INSERT OR REPLACE INTO `smsVars` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SmsVar value) {
                // Null key or value is bound as SQL NULL, because `bindString` does not take null.
                if (value.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getValue());
                }
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM smsVars";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SmsVar smsVar) {
        // Rejects calls made from inside a suspending transaction on this database.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfSmsVar.insert(smsVar);
            // Only reached when the insert succeeds; otherwise `endTransaction` rolls back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The shared statement is released in finally after the transaction ends, so it is
        // returned even on failure.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<SmsVar>> getAll() {
        // With no ORDER BY, SQL does not fix the row order, so callers should not rely on it.
        final String _sql = "SELECT * from smsVars";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs on every invalidation of `smsVars`; `false` keeps the query outside a
        // transaction.
        return db.getInvalidationTracker().createLiveData(new String[] {"smsVars"}, false, new Callable<List<SmsVar>>() {
            @Override
            public List<SmsVar> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Throws at once if either column is missing, before any row is built.
                    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
                    final List<SmsVar> _result = new ArrayList<SmsVar>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SmsVar _item;
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfKey);
                        final String _tmpValue;
                        _tmpValue = _cursor.getString(_cursorIndexOfValue);
                        // Both fields go through the constructor; a NULL column arrives as a null
                        // string.
                        _item = new SmsVar(_tmpKey,_tmpValue);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a failed row mapping does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is freed only on finalization, since the `LiveData` may run it
                // many times.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
