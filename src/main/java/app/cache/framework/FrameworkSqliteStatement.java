/*
 * Adds the execute methods to the inherited binding wrapper, so one object both binds arguments
 * and runs a compiled framework statement.
 */
package app.cache.framework;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class FrameworkSqliteStatement extends FrameworkSqliteProgram implements SupportSQLiteStatement {
    /**
     * The same object handed to super, kept with its SQLiteStatement type because SQLiteProgram
     * has no execute methods.
     */
    private final SQLiteStatement statement;

    FrameworkSqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the number of rows changed; executeInsert returns the new row id.
     */
    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        // Reads the first column of the first row; the framework throws SQLiteDoneException when
        // the statement returns no row.
        return this.statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
