/*
 * Stores and reads `Result` rows in the `results` table through a `RoomDatabase`, mapping the
 * `settings` field to and from a string column with `ResultConverters`. Inserts and the delete-all
 * statement each run inside their own transaction, and both are built once in the constructor and
 * reused. `getAll` returns a `LiveData` list that re-runs its query whenever the `results` table
 * changes, rebuilding each `Result` from its id and then setting its name and settings.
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

import ir.elteto.ava.models.Result;
import ir.elteto.ava.room.converters.ResultConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ResultDao_Impl implements ResultDao {
    /**
     * Database that owns every statement here; each method opens its transactions and queries on
     * it.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Result> insertionAdapterOfResult;

    /**
     * One converter instance is shared by the insert binding and the read mapping, so settings are
     * written and read by the same pair of methods.
     */
    private final ResultConverters resultConverters = new ResultConverters();

    /**
     * A single compiled DELETE statement handed out by `acquire` and returned by `release` so it
     * can be reused.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public ResultDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfResult = new EntityInsertionAdapter<Result>(_db) {
            @Override
            public String createQuery() {
                // `OR REPLACE` makes a row that breaks a uniqueness constraint, such as a repeated
                // id, overwrite the stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `results` (`name`,`settings`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Result value) {
                // `bindString` does not accept null, so a missing name is bound as SQL NULL
                // explicitly.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }

                String _tmp;
                // Settings are serialized to one string; a null result is stored as NULL.
                _tmp = resultConverters.fromSettings(value.getSettings());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                // Placeholder 3 matches `id`, third in the column list, so the bind indexes must
                // stay in that order.
                stmt.bindLong(3, value.getId());
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM results";
                return _query;
            }
        };
    }

    @Override
    public void insert(final Result result) {
        // Fails fast if called from inside a suspending transaction on this database, where this
        // blocking call does not belong.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfResult.insert(result);
            // If `insert` throws, this line is skipped and `endTransaction` rolls the write back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // it ends, so it goes back for reuse even when the delete fails.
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
    public LiveData<List<Result>> getAll() {
        final String _sql = "SELECT * from results ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs again each time the `results` table is invalidated, so observers see
        // later inserts and deletes; `false` means it does not run inside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[] {"results"}, false, new Callable<List<Result>>() {
            @Override
            public List<Result> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // A missing column throws here, before any row is read, so a schema mismatch
                    // fails loudly instead of yielding empty fields.
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final List<Result> _result = new ArrayList<Result>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Result _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The id goes through the constructor, while name and settings are set
                        // afterwards.
                        _item = new Result(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfSettings);
                        _item.setSettings(resultConverters.toSettings(_tmp));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when this callable is finalized, because the
                // `LiveData` may run it many times.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
