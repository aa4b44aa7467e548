package app.cache.framework;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.IOException;
import java.util.List;

import k1.f_2;

/**
 * Adapts one framework SQLiteDatabase to k1.b_2; every method delegates to that same wrapped
 * instance, and close() closes it for all holders.
 */
class FrameworkSqliteDatabase implements k1.b_2 {
    /**
     * Raw queries get no selection arguments of their own, because each query object binds its
     * values itself inside the cursor factory.
     */
    private static final String[] EMPTY_ARGS = new String[0];
    private final SQLiteDatabase database;

    FrameworkSqliteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void D() {
        this.database.beginTransaction();
    }

    @Override
    public List<Pair<String, String>> G() {
        return this.database.getAttachedDbs();
    }

    @Override
    public void J(String sql) throws SQLException {
        this.database.execSQL(sql);
    }

    @Override
    public f_2 N(String sql) {
        return new FrameworkSqliteStatement(this.database.compileStatement(sql));
    }

    @Override
    public boolean S0() {
        return this.database.inTransaction();
    }

    @Override
    public void close() throws IOException {
        this.database.close();
    }

    /**
     * Reference comparison: true only for the exact instance passed to the constructor, not for
     * another connection to the same file.
     */
    boolean isWrappedBy(SQLiteDatabase sqLiteDatabase) {
        return this.database == sqLiteDatabase;
    }

    @Override
    public boolean d1() {
        return this.database.isWriteAheadLoggingEnabled();
    }

    @Override
    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public void i0() {
        this.database.setTransactionSuccessful();
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public void j0(String sql, Object[] bindArgs) throws SQLException {
        this.database.execSQL(sql, bindArgs);
    }

    /**
     * Begins in immediate mode, so other connections can still read; D begins an exclusive
     * transaction instead.
     */
    @Override
    public void k0() {
        this.database.beginTransactionNonExclusive();
    }

    @Override
    public Cursor m0(k1.e_2 supportQuery, CancellationSignal cancellationSignal) {
        // Binds the query's arguments to the compiled program before the cursor is created.
        final SQLiteDatabase.CursorFactory cursorFactory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                supportQuery.d(new FrameworkSqliteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        // The SQL text comes from supportQuery.f(), and the signal lets a caller abort a
        // long-running query.
        return this.database.rawQueryWithFactory(cursorFactory, supportQuery.f(), EMPTY_ARGS, null, cancellationSignal);
    }

    @Override
    public Cursor t0(String sql) {
        // Plain SQL is wrapped in k1.a_2 so it goes through the same cursor-factory binding path
        // as y0.
        return y0(new k1.a_2(sql));
    }

    @Override
    public Cursor y0(k1.e_2 supportQuery) {
        // Binds the query's arguments to the compiled program before the cursor is created.
        final SQLiteDatabase.CursorFactory cursorFactory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
                supportQuery.d(new FrameworkSqliteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        return this.database.rawQueryWithFactory(cursorFactory, supportQuery.f(), EMPTY_ARGS, null);
    }

    /**
     * Commits only if i0 was called since the matching begin; otherwise the transaction is rolled
     * back.
     */
    @Override
    public void z0() {
        this.database.endTransaction();
    }
}
