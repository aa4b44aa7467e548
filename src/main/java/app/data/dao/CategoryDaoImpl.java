/*
 * Implements CategoryDao on a RoomDatabase with prepared SQL for the category table. Inserts and
 * updates bind all four string columns and run a whole list in one transaction, so a thrown error
 * rolls back the batch. observeAll wraps a SELECT in a Flow that runs the query again whenever
 * Room sees the category table change. deleteAll reuses one shared DELETE statement. Each blocking
 * method first asserts that it is not running inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvenex.data.db.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for `category`, keyed by slug.
 */
public final class CategoryDaoImpl extends CategoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Category> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<Category> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public CategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that conflicts with an existing one instead of failing the batch;
        // SQLite reports -1 as the row id for a skipped row.
        return "INSERT OR IGNORE INTO `category` (`slug`,`name`,`bannerImageUrl`,`iconImageUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Category entity) {
        // Bound without a null check, so each getter must return a non-null string; Android's
        // bindString rejects null.
        statement.bindString(1, entity.getSlug());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getBannerImageUrl());
        statement.bindString(4, entity.getIconImageUrl());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Category>(database) {
      @Override
      public String createQuery() {
        // Rows are matched by slug. Slug is also set to its own value, so an update never moves a
        // row to a new key.
        return "UPDATE OR ABORT `category` SET `slug` = ?,`name` = ?,`bannerImageUrl` = ?,`iconImageUrl` = ? WHERE `slug` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Category entity) {
        statement.bindString(1, entity.getSlug());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getBannerImageUrl());
        statement.bindString(4, entity.getIconImageUrl());
        // Fifth parameter fills the WHERE clause.
        statement.bindString(5, entity.getSlug());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Prepared once and shared; acquire and release hand it between callers.
        return "DELETE FROM category";
      }
    };
  }

  /**
   * Every column is a plain string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<Category> objList) {
    // Fails fast when called from inside a suspending transaction, where a blocking DAO call is
    // not allowed.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One row id per input, in input order.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      // Marking success before endTransaction makes it commit; if the insert throws, this is
      // skipped and endTransaction rolls back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Category> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A Category whose slug matches no row updates nothing and raises no error.
      this.updateAdapter.handleMultiple(objList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Flow<List<Category>> observeAll() {
    final String _sql = "SELECT `category`.`slug` AS `slug`, `category`.`name` AS `name`, `category`.`bannerImageUrl` AS `bannerImageUrl`, `category`.`iconImageUrl` AS `iconImageUrl` FROM category";
    // No bind arguments. The query stays held by the Callable, because the Flow may run it many
    // times, and is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in a transaction; each change to the listed table
    // reruns call and emits a fresh list.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"category"}, new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are found by their SELECT aliases; a missing column throws instead of reading
          // a wrong index.
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfBannerImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerImageUrl");
          final int _cursorIndexOfIconImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconImageUrl");
          // Sized to the row count so the list does not grow while it is filled.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Category(_cursor.getString(_cursorIndexOfSlug), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfBannerImageUrl), _cursor.getString(_cursorIndexOfIconImageUrl)));
          }
          return _result;
        } finally {
          // Closed in finally, so a failing row mapping does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction, so the shared statement
    // returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.clearStatement.release(_stmt);
    }
  }
}
