/*
 * Stores and reads `SmsTemplate` rows (title, text, id) in the `smsTemplates` table through a
 * `RoomDatabase`. The constructor builds an insert adapter and a shared DELETE statement once.
 * `insert` and `deleteAll` each wrap that one statement in a transaction that rolls back on
 * failure. `getAll` returns a `LiveData` list ordered by id that re-queries whenever
 * `smsTemplates` changes.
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

import ir.elteto.ava.models.SmsTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SmsTemplateDao_Impl implements SmsTemplateDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<SmsTemplate> insertionAdapterOfSmsTemplate;

    /**
     * Compiled once and handed out by `acquire`/`release`, so `deleteAll` does not re-prepare the
     * SQL on each call.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public SmsTemplateDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfSmsTemplate = new EntityInsertionAdapter<SmsTemplate>(_db) {
            @Override
            public String createQuery() {
                // `OR REPLACE` overwrites the stored row on a uniqueness conflict such as a
                // repeated id, so calling insert again with the same template acts as an update.
                return "INSERT OR REPLACE INTO `smsTemplates` (`title`,`text`,`id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SmsTemplate value) {
                // Null title and text are bound as SQL NULL, since `bindString` does not take
                // null.
                if (value.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTitle());
                }
                if (value.getText() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getText());
                }
                // The id is always bound, as a long; an int id widens without loss.
                stmt.bindLong(3, value.getId());
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM smsTemplates";
                return _query;
            }
        };
    }

    @Override
    public void insert(final SmsTemplate smsTemplate) {
        // Blocks use inside a suspending transaction on this database.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfSmsTemplate.insert(smsTemplate);
            // Skipped when `insert` throws, so `endTransaction` rolls the write back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally block, so the statement
        // returns for reuse even when the delete throws.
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
    public LiveData<List<SmsTemplate>> getAll() {
        // Ascending id order keeps the list stable across each refresh, for example ids 3, 1, 2
        // are returned as 1, 2, 3.
        final String _sql = "SELECT * from smsTemplates ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs the callable each time `smsTemplates` is invalidated; `false` runs the query
        // outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[] {"smsTemplates"}, false, new Callable<List<SmsTemplate>>() {
            @Override
            public List<SmsTemplate> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Throws on a missing column before any row is mapped, so a schema mismatch
                    // shows up at once.
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Pre-sized to the row count; an empty table yields an empty list, not null.
                    final List<SmsTemplate> _result = new ArrayList<SmsTemplate>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SmsTemplate _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // The id is set through the constructor, and title and text through
                        // setters.
                        _item = new SmsTemplate(_tmpId);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        _item.setTitle(_tmpTitle);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        _item.setText(_tmpText);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so a mapping failure does not leak the cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only once this callable is finalized, since the
                // `LiveData` can run it many times.
                _statement.release();
            }
        });
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
