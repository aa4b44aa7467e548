/*
 * Forwards the androidx binding calls to one framework SQLiteProgram, which is either a query
 * being opened for a cursor or a compiled statement.
 */
package app.cache.framework;

import android.database.sqlite.SQLiteProgram;

class FrameworkSqliteProgram implements androidx.sqlite.db.SupportSQLiteProgram {
    private final SQLiteProgram program;

    FrameworkSqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void bindNull(int i) {
        // Parameter indices are 1-based, as in SQLite itself.
        this.program.bindNull(i);
    }

    @Override
    public void bindDouble(int i, double d) {
        this.program.bindDouble(i, d);
    }

    @Override
    public void close() {
        this.program.close();
    }

    @Override
    public void bindLong(int i, long value) {
        this.program.bindLong(i, value);
    }

    @Override
    public void bindBlob(int i, byte[] value) {
        this.program.bindBlob(i, value);
    }

    @Override
    public void bindString(int i, String value) {
        this.program.bindString(i, value);
    }

    @Override
    public void clearBindings() {
        // Resets every bound parameter to NULL so the same program can run again with new
        // arguments.
        this.program.clearBindings();
    }
}
