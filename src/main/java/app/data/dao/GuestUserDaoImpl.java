/*
 * Implements GuestUserDao on a RoomDatabase for the guest_user table, keyed by userId. Booleans
 * isMute and isBroadcaster are stored as 1 or 0 and read back as true for any nonzero value.
 * Inserts and updates run each list in one transaction. observeAll returns LiveData from Room's
 * invalidation tracker, so observers get a fresh list after every change to guest_user. deleteUser
 * and deleteAll each reuse their own shared DELETE statement. Blocking calls assert they are not
 * inside a suspending transaction.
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

import com.jalvenex.data.db.entity.GuestUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for `guest_user`, keyed by userId; booleans are stored as 1 or 0.
 */
public final class GuestUserDaoImpl extends GuestUserDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<GuestUser> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<GuestUser> updateAdapter;

  /**
   * Prepared delete for one user; its single argument is bound per call.
   */
  private final SharedSQLiteStatement deleteUserStatement;

  private final SharedSQLiteStatement clearStatement;

  public GuestUserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<GuestUser>(database) {
      @Override
      public String createQuery() {
        // A guest whose userId already exists is skipped, and its returned id is -1.
        return "INSERT OR IGNORE INTO `guest_user` (`userId`,`userName`,`dateTime`,`isMute`,`isBroadcaster`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GuestUser entity) {
        // The int userId is widened to long for binding.
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getUserName());
        // dateTime is stored as an integer column.
        statement.bindLong(3, entity.getDateTime());
        // true is stored as 1 and false as 0; reading treats any nonzero value as true.
        statement.bindLong(4, entity.isMute() ? 1 : 0);
        statement.bindLong(5, entity.isBroadcaster() ? 1 : 0);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GuestUser>(database) {
      @Override
      public String createQuery() {
        // The row is found by userId, and userId is rewritten to itself.
        return "UPDATE OR ABORT `guest_user` SET `userId` = ?,`userName` = ?,`dateTime` = ?,`isMute` = ?,`isBroadcaster` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final GuestUser entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getUserName());
        statement.bindLong(3, entity.getDateTime());
        statement.bindLong(4, entity.isMute() ? 1 : 0);
        statement.bindLong(5, entity.isBroadcaster() ? 1 : 0);
        // Sixth argument fills WHERE userId.
        statement.bindLong(6, entity.getUserId());
      }
    };
    this.deleteUserStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM guest_user WHERE userId = ?";
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM guest_user";
      }
    };
  }

  /**
   * Booleans and numbers are bound directly, so no converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<GuestUser> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // One id per guest in input order; -1 marks a guest that was skipped.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<GuestUser> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The whole list commits together or not at all; guests with no matching userId are left
      // unchanged.
      this.updateAdapter.handleMultiple(objList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<GuestUser>> observeAll() {
    final String _sql = "SELECT `guest_user`.`userId` AS `userId`, `guest_user`.`userName` AS `userName`, `guest_user`.`dateTime` AS `dateTime`, `guest_user`.`isMute` AS `isMute`, `guest_user`.`isBroadcaster` AS `isBroadcaster` FROM guest_user";
    // Held for the life of the LiveData and released in finalize, since every invalidation re-runs
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means no transaction around the query; Room computes the list when the LiveData is
    // active and again after each change to guest_user.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"guest_user"}, false, new Callable<List<GuestUser>>() {
      @Override
      public List<GuestUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "isMute");
          final int _cursorIndexOfIsBroadcaster = CursorUtil.getColumnIndexOrThrow(_cursor, "isBroadcaster");
          final List<GuestUser> _result = new ArrayList<GuestUser>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns map back to the GuestUser constructor in order; a 0 or 1 integer becomes the
            // two booleans, e.g. isMute 1 gives true.
            _result.add(new GuestUser(_cursor.getInt(_cursorIndexOfUserId), _cursor.getString(_cursorIndexOfUserName),
                _cursor.getLong(_cursorIndexOfDateTime), _cursor.getInt(_cursorIndexOfIsMute) != 0,
                _cursor.getInt(_cursorIndexOfIsBroadcaster) != 0));
          }
          return _result;
        } finally {
          // Closed even if building a GuestUser throws.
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
  public void deleteUser(final int userId) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteUserStatement.acquire();
    // Bound before the transaction begins; the statement is released in finally so later callers
    // do not see a stale statement held.
    _stmt.bindLong(1, userId);
    this.database.beginTransaction();
    try {
      // Deleting an absent userId affects zero rows and does not throw.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteUserStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Separate from deleteUserStatement, so the two deletes never share a prepared statement.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Returned after endTransaction, even when the delete fails.
      this.clearStatement.release(_stmt);
    }
  }
}
