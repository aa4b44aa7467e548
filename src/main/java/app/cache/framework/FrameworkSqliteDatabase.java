/*
 * Wraps a framework SQLiteDatabase for callers written against the androidx SupportSQLiteDatabase
 * interface. Most calls forward one to one. All query overloads end in rawQueryWithFactory with an
 * empty argument array, and the support query binds its own arguments inside a cursor factory.
 * delete and update build their SQL text here, compile a SQLiteStatement, bind typed arguments
 * through FrameworkSqliteProgram and close the statement afterwards. Transactions follow the
 * framework contract: begin, setTransactionSuccessful, then endTransaction, all on the same
 * thread.
 */
package app.cache.framework;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Adapts one framework SQLiteDatabase to SupportSQLiteDatabase; every method delegates to that same wrapped
 * instance, and close() closes it for all holders.
 */
class FrameworkSqliteDatabase implements androidx.sqlite.db.SupportSQLiteDatabase {
    /**
     * Passed as the framework selection arguments so the framework binds nothing of its own, and
     * all binding happens in the cursor factories; one shared zero-length array serves every call.
     */
    private static final String[] EMPTY_ARGS = new String[0];
    private final SQLiteDatabase database;

    FrameworkSqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        this.database.execSQL(sql);
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Each call compiles a new statement; the caller owns the returned wrapper and releases it
        // with close(), which closes the underlying SQLiteStatement.
        return new FrameworkSqliteStatement(this.database.compileStatement(sql));
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }

    @Override
    public void close() throws IOException {
        this.database.close();
    }

    boolean isWrappedBy(SQLiteDatabase sqLiteDatabase) {
        // Compares references, so this is true only for this exact SQLiteDatabase object, not for
        // another connection opened on the same file.
        return this.database == sqLiteDatabase;
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    @Override
    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        this.database.execSQL(sql, bindArgs);
    }

    /**
     * Begins in immediate mode, so other connections can still read; beginTransaction begins an exclusive
     * transaction instead.
     */
    @Override
    public void beginTransactionNonExclusive() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public Cursor query(androidx.sqlite.db.SupportSQLiteQuery supportQuery, CancellationSignal cancellationSignal) {
        // Binds the query's arguments to the compiled program before the cursor is created.
        final SQLiteDatabase.CursorFactory cursorFactory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                // bindTo writes the query's arguments into the SQLiteQuery just created, so they
                // are in place before the cursor reads its first row.
                supportQuery.bindTo(new FrameworkSqliteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        // The SQL text comes from supportQuery.getSql(), and the signal lets a caller abort a
        // long-running query.
        return this.database.rawQueryWithFactory(cursorFactory, supportQuery.getSql(), EMPTY_ARGS, null, cancellationSignal);
    }

    @Override
    public Cursor query(String sql) {
        // Plain SQL is wrapped in SimpleSQLiteQuery so it goes through the same cursor-factory binding path
        // as query(SupportSQLiteQuery).
        return query(new SimpleSQLiteQuery(sql));
    }

    @Override
    public Cursor query(androidx.sqlite.db.SupportSQLiteQuery supportQuery) {
        // Binds the query's arguments to the compiled program before the cursor is created.
        final SQLiteDatabase.CursorFactory cursorFactory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                supportQuery.bindTo(new FrameworkSqliteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        // Same path as the overload above but with no cancellation signal, so the running query
        // cannot be aborted this way.
        return this.database.rawQueryWithFactory(cursorFactory, supportQuery.getSql(), EMPTY_ARGS, null);
    }

    /**
     * Commits only if setTransactionSuccessful was called since the matching begin; otherwise the transaction is rolled
     * back.
     */
    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    /** The ON CONFLICT clause for each SQLiteDatabase.CONFLICT_* value, indexed by that value. */
    private static final String[] CONFLICT_VALUES =
            new String[] {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener transactionListener) {
        this.database.beginTransactionWithListener(transactionListener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener transactionListener) {
        this.database.beginTransactionWithListenerNonExclusive(transactionListener);
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return this.database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        // Returns true if the transaction was briefly ended to let another thread in; the
        // transaction then continues on this thread.
        return this.database.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return this.database.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return this.database.getVersion();
    }

    @Override
    public void setVersion(int version) {
        // Writes SQLite's user_version, which getVersion reads back.
        this.database.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return this.database.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        // Returns the limit actually applied, which is rounded to a whole number of pages.
        return this.database.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return this.database.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        this.database.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        // bindArgs travel inside the SimpleSQLiteQuery and are bound by type in the cursor
        // factory, not passed as framework selection arguments.
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException {
        // nullColumnHack is always null here; the framework returns the new row id, or -1 on an
        // error or on a conflict skipped under CONFLICT_IGNORE.
        return this.database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    /** The where arguments are bound with their own types, as the query methods bind theirs. */
    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // A null or empty whereClause leaves out WHERE, so every row of the table is deleted; e.g.
        // table "t" with clause "a=?" gives "DELETE FROM t WHERE a=?".
        String sql = "DELETE FROM " + table
                + (whereClause == null || whereClause.isEmpty() ? "" : " WHERE " + whereClause);
        SQLiteStatement statement = this.database.compileStatement(sql);
        try {
            // SimpleSQLiteQuery.bind puts whereArgs[k] at parameter k+1 and picks the bind call
            // from its runtime type: null, byte[], floating point, integer types, String, or
            // Boolean as 1 or 0.
            SimpleSQLiteQuery.bind(new FrameworkSqliteProgram(statement), whereArgs);
            return statement.executeUpdateDelete();
        } finally {
            // Closed in finally, so a failed bind or execution still releases the compiled
            // statement.
            statement.close();
        }
    }

    /**
     * The new values take the first parameters and the where arguments the rest, each bound with
     * its own type.
     */
    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // conflictAlgorithm indexes CONFLICT_VALUES directly, so it must be one of the constants 0
        // to 5; e.g. CONFLICT_REPLACE (5) gives "UPDATE  OR REPLACE t SET " and CONFLICT_NONE (0)
        // gives "UPDATE t SET ".
        StringBuilder sql = new StringBuilder("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        // One slot for each column value plus one for each where argument; a null whereArgs counts
        // as none.
        int argCount = values.size() + (whereArgs == null ? 0 : whereArgs.length);
        Object[] bindArgs = new Object[argCount];
        int i = 0;
        // Each column's placeholder and its value are written in the same pass, so they stay
        // aligned whatever order keySet yields.
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            bindArgs[i++] = values.get(column);
        }
        // Where arguments start at index i, right after the last column value, because their
        // placeholders come after the SET list in the SQL.
        if (whereArgs != null) {
            System.arraycopy(whereArgs, 0, bindArgs, i, whereArgs.length);
        }
        if (whereClause != null && !whereClause.isEmpty()) {
            sql.append(" WHERE ").append(whereClause);
        }
        SQLiteStatement statement = this.database.compileStatement(sql.toString());
        try {
            // E.g. values {a=1, b="x"} with where "id=?" and args {7} give "UPDATE t SET a=?,b=?
            // WHERE id=?" bound to 1, "x", 7; the result is the number of rows changed.
            SimpleSQLiteQuery.bind(new FrameworkSqliteProgram(statement), bindArgs);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    @Override
    public boolean isReadOnly() {
        return this.database.isReadOnly();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        // True when the stored version is lower than newVersion.
        return this.database.needUpgrade(newVersion);
    }

    @Override
    public void setLocale(Locale locale) {
        this.database.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        this.database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enable) {
        this.database.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        // Returns false when write-ahead logging cannot be used, such as for an in-memory or
        // read-only database.
        return this.database.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        this.database.disableWriteAheadLogging();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return this.database.isDatabaseIntegrityOk();
    }
}
