package app.cache.framework;

import android.database.sqlite.SQLiteProgram;

/**
 * Forwards each bind to the wrapped SQLiteProgram; parameter indexes start at 1, as in SQLite.
 */
class FrameworkSqliteProgram implements k1.d_2 {
    private final SQLiteProgram program;

    FrameworkSqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void L0(int i) {
        this.program.bindNull(i);
    }

    @Override
    public void Q(int i, double d) {
        this.program.bindDouble(i, d);
    }

    @Override
    public void close() {
        this.program.close();
    }

    @Override
    public void h0(int i, long value) {
        this.program.bindLong(i, value);
    }

    @Override
    public void l0(int i, byte[] value) {
        this.program.bindBlob(i, value);
    }

    @Override
    public void o(int i, String value) {
        this.program.bindString(i, value);
    }
}
