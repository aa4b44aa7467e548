package app.cache.framework;

import android.database.sqlite.SQLiteStatement;

import k1.f_2;

/**
 * Keeps a typed reference so execute calls reach the same statement the superclass binds to.
 */
class FrameworkSqliteStatement extends FrameworkSqliteProgram implements f_2 {
    private final SQLiteStatement statement;

    FrameworkSqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the number of rows changed; r1 returns the new row id.
     */
    @Override
    public int M() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long r1() {
        return this.statement.executeInsert();
    }
}
