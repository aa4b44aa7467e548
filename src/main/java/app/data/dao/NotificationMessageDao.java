/*
 * Stores and reads notification_message rows through a Room database, binding NotificationMessage
 * fields to SQL parameters on write and rebuilding objects from cursor columns on read. The
 * constructor prepares the insert, update and clear statements once. Each write method then runs
 * one of them inside a transaction on the shared database handle. Inserts use INSERT OR IGNORE, so
 * a row that breaks a constraint is skipped. observeAll returns LiveData that re-runs its query
 * whenever notification_message is invalidated, so writes made through the other methods reach
 * observers.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvenex.data.db.entity.NotificationMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The fields hold the database and statements built once per instance, and replaceAll reuses the
 * NotificationDaoBase version inside a transaction.
 */
public final class NotificationMessageDao extends NotificationDaoBase {
    /**
     * Shared database handle: every write method opens its transaction on it, and observeAll
     * queries through it.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NotificationMessage> __insertionAdapterOfNotificationMessage;

    private final EntityDeletionOrUpdateAdapter<NotificationMessage> __updateAdapterOfNotificationMessage;

    /**
     * Reusable DELETE statement. clearAll acquires it and must release it afterwards so later
     * calls can reuse the compiled statement.
     */
    private final SharedSQLiteStatement __clearAllStatement_1;

    public NotificationMessageDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNotificationMessage = new EntityInsertionAdapter<NotificationMessage>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationMessage entity) {
                // Parameter indexes follow the column order of the INSERT text: sequence=1, msg=2,
                // type=3, isActive=4, dateStr=5. Reordering either side stores values in the wrong
                // columns.
                statement.bindLong(1, entity.sequence);
                // A null msg is stored as SQL NULL, and observeAll reads a NULL column back as
                // null, so null round-trips.
                if (entity.getMsg() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMsg());
                }
                statement.bindLong(3, entity.type);
                // isActive is stored as 1 or 0. The isActive = 1 filter in observeAll
                // relies on this.
                statement.bindLong(4, (long) (entity.isActive ? 1 : 0));
                final String _tmpDateStr = entity.dateStr;
                if (_tmpDateStr == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpDateStr);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE turns a conflicting row into a no-op instead of an error, and
                // insertAndReturnIdsList then reports -1 for that entry rather than a row id.
                return "INSERT OR IGNORE INTO `notification_message` (`sequence`,`msg`,`type`,`isActive`,`dateStr`) VALUES (?,?,?,?,?)";
            }
        };
        // Deletion adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<NotificationMessage>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationMessage entity) {
                statement.bindLong(1, entity.sequence);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `notification_message` WHERE `sequence` = ?";
            }
        };
        this.__updateAdapterOfNotificationMessage = new EntityDeletionOrUpdateAdapter<NotificationMessage>(database) {

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationMessage entity) {
                statement.bindLong(1, entity.sequence);
                if (entity.getMsg() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMsg());
                }
                statement.bindLong(3, entity.type);
                statement.bindLong(4, (long) (entity.isActive ? 1 : 0));
                final String _tmpDateStr = entity.dateStr;
                if (_tmpDateStr == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmpDateStr);
                }
                // Index 6 fills the WHERE clause with the same sequence bound at index 1. The row
                // is found by the entity's sequence and that column is rewritten with its own
                // value, so this path cannot move a row to a different sequence.
                statement.bindLong(6, entity.sequence);
            }

            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation throws. Because updateAll has not yet
                // reached setTransactionSuccessful, the whole batch is rolled back.
                return "UPDATE OR ABORT `notification_message` SET `sequence` = ?,`msg` = ?,`type` = ?,`isActive` = ?,`dateStr` = ? WHERE `sequence` = ?";
            }
        };
        this.__clearAllStatement_1 = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes inactive rows as well as the active ones that
                // observeAll shows.
                return "DELETE FROM notification_message";
            }
        };
    }

    /**
     * No type converters are needed because every column maps to a plain integer or string, with
     * the boolean turned into 1 or 0 inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(List<NotificationMessage> t) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The returned list has one id per input element, in input order, with -1 where OR
            // IGNORE skipped the row.
            final List<Long> _result = __insertionAdapterOfNotificationMessage.insertAndReturnIdsList(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Commits only if setTransactionSuccessful ran. If the adapter throws first, the
            // transaction is rolled back.
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<NotificationMessage> notificationMessages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once per element. An element whose sequence matches no row changes
            // nothing and raises no error.
            __updateAdapterOfNotificationMessage.handleMultiple(notificationMessages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __clearAllStatement_1.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __clearAllStatement_1.release(_stmt);
        }
    }

    @Override
    public void replaceAll(List<NotificationMessage> messages) {
        // Whatever the base replaceAll does runs inside this one transaction. Transactions opened
        // by the methods it reaches nest inside it, so nothing is committed until the outer
        // endTransaction, and an exception rolls everything back.
        __db.beginTransaction();
        try {
            super.replaceAll(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<NotificationMessage>> observeAll() {
        // Only active rows are returned, newest sequence first. For example, active sequences 3, 7
        // and 5 come back as 7, 5, 3, and a row with isActive 0 is left out.
        final String _sql = "SELECT `notification_message`.`sequence` AS `sequence`, `notification_message`.`msg` AS `msg`, `notification_message`.`type` AS `type`, `notification_message`.`isActive` AS `isActive`, `notification_message`.`dateStr` AS `dateStr` FROM notification_message WHERE isActive = 1 ORDER BY sequence DESC";
        // Zero bind arguments, because the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData re-runs the callable whenever notification_message is invalidated. Passing
        // false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"notification_message"}, false, new Callable<List<NotificationMessage>>() {
            @Override
            public List<NotificationMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                    final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
                    // The list is pre-sized to the cursor's row count to avoid regrowth while rows
                    // are copied.
                    final List<NotificationMessage> _result = new ArrayList<NotificationMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final int _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        final String _tmpMsg;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmpMsg = null;
                        } else {
                            _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                        // Any nonzero value reads as true, matching the 1 or 0 written by the bind
                        // methods.
                        final boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                        final String _tmpDateStr;
                        if (_cursor.isNull(_cursorIndexOfDateStr)) {
                            _tmpDateStr = null;
                        } else {
                            _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
                        }
                        _result.add(new NotificationMessage(_tmpSequence, _tmpMsg, _tmpType, _tmpIsActive, _tmpDateStr));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is shared by every re-run of call(), so it is released only
                // when this callable is finalized.
                _statement.release();
            }
        });
    }
}
