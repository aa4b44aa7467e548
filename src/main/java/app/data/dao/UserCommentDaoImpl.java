/*
 * Stores the chat comments of the live room through Room. The insert and update adapters bind each
 * UserComment to a prepared statement, and every batch write runs in a transaction that the same
 * method opens and ends. observeAll returns LiveData that re-reads the table, ordered by dateTime,
 * each time user_comments changes. deleteAll empties the table with one shared delete statement.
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

import com.jalvenex.data.db.entity.UserComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for `user_comments`, keyed by (userId, dateTime).
 */
public final class UserCommentDaoImpl extends UserCommentDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<UserComment> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<UserComment> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public UserCommentDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<UserComment>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a comment whose (userId, dateTime) pair is already stored, and the
        // insert reports -1 for it.
        return "INSERT OR IGNORE INTO `user_comments` (`userId`,`userName`,`msg`,`text`,`dateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserComment entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getUserName());
        statement.bindString(3, entity.getMsg());
        statement.bindString(4, entity.getText());
        statement.bindLong(5, entity.getDateTime());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<UserComment>(database) {
      @Override
      public String createQuery() {
        // The row is matched on its key, and SET writes that same key back, so the key never
        // changes. Only userName, msg and text can actually differ.
        return "UPDATE OR ABORT `user_comments` SET `userId` = ?,`userName` = ?,`msg` = ?,`text` = ?,`dateTime` = ? WHERE `userId` = ? AND `dateTime` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserComment entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getUserName());
        statement.bindString(3, entity.getMsg());
        statement.bindString(4, entity.getText());
        statement.bindLong(5, entity.getDateTime());
        // Positions 6 and 7 repeat the key for the WHERE clause, after the five SET values.
        statement.bindLong(6, entity.getUserId());
        statement.bindLong(7, entity.getDateTime());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_comments";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<UserComment> objList) {
    // Room throws here when called inside a suspending transaction, since this blocking path can't
    // take part in it.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The ids follow the order of objList, with -1 wherever a duplicate key was ignored.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful, for example after an exception, ending the transaction
      // rolls back the whole batch.
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<UserComment> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each comment gets its own UPDATE inside this single transaction; a comment with no stored
      // match changes nothing.
      this.updateAdapter.handleMultiple(objList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserComment>> observeAll() {
    // ORDER BY dateTime gives oldest first. Two comments with the same dateTime, from different
    // users, come back in no guaranteed order.
    final String _sql = "SELECT `user_comments`.`userId` AS `userId`, `user_comments`.`userName` AS `userName`, `user_comments`.`msg` AS `msg`, `user_comments`.`text` AS `text`, `user_comments`.`dateTime` AS `dateTime` FROM user_comments ORDER BY dateTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() whenever user_comments is invalidated. The false flag means the
    // read runs without a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"user_comments"}, false, new Callable<List<UserComment>>() {
      @Override
      public List<UserComment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          // Sized to the row count, so the list never regrows while the cursor is copied.
          final List<UserComment> _result = new ArrayList<UserComment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new UserComment(_cursor.getInt(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfUserName),
                _cursor.getString(_cursorIndexOfMsg), _cursor.getString(_cursorIndexOfText), _cursor.getLong(_cursorIndexOfDateTime)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is shared by every re-run of call(), so it is freed only when the callable
        // itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, on both
    // success and failure.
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
