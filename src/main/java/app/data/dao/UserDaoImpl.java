/*
 * Keeps the user row in Room. bindUser fills the 14 columns for both the insert and the update,
 * and readUser builds a User from the first row of a query result. The one-shot suspending getUser
 * and the observing observeUser both run the SELECT_USER query but handle the query object
 * differently: getUser frees it after one read, while observeUser keeps it for the Flow's
 * lifetime. The batch writes and deleteAll each run inside their own transaction.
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

import com.jalvenex.data.db.entity.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converter.Converters;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for `user`, keyed by id. userLangList is stored as JSON in `user_lang_list`;
 * the readers return the first row, or null when the table is empty.
 */
public final class UserDaoImpl extends UserDao {
  /**
   * LIMIT 1 with no ORDER BY returns one row; if the table holds several, SQL does not define
   * which one. Each reader acquires its own query from this text.
   */
  private static final String SELECT_USER = "SELECT `user`.`id` AS `id`, `user`.`userId` AS `userId`, `user`.`fid` AS `fid`, `user`.`city` AS `city`, `user`.`dateOfBirth` AS `dateOfBirth`, `user`.`email` AS `email`, `user`.`firstName` AS `firstName`, `user`.`gender` AS `gender`, `user`.`isAnonymous` AS `isAnonymous`, `user`.`languagePreferences` AS `languagePreferences`, `user`.`user_lang_list` AS `user_lang_list`, `user`.`lastName` AS `lastName`, `user`.`phoneNumber` AS `phoneNumber`, `user`.`profileImage` AS `profileImage` FROM user LIMIT 1";

  private final RoomDatabase database;

  /**
   * Converts the language list to and from the string stored in user_lang_list, in both bindUser
   * and readUser.
   */
  private final Converters converters = new Converters();

  private final EntityInsertionAdapter<User> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<User> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<User>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the stored row when one with the same id exists, and the insert reports
        // -1 for the skipped user.
        return "INSERT OR IGNORE INTO `user` (`id`,`userId`,`fid`,`city`,`dateOfBirth`,`email`,`firstName`,`gender`,`isAnonymous`,`languagePreferences`,`user_lang_list`,`lastName`,`phoneNumber`,`profileImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final User entity) {
        bindUser(statement, entity);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<User>(database) {
      @Override
      public String createQuery() {
        // SET rewrites id with the value it is matched on, so the update changes every field
        // except the row's identity.
        return "UPDATE OR ABORT `user` SET `id` = ?,`userId` = ?,`fid` = ?,`city` = ?,`dateOfBirth` = ?,`email` = ?,`firstName` = ?,`gender` = ?,`isAnonymous` = ?,`languagePreferences` = ?,`user_lang_list` = ?,`lastName` = ?,`phoneNumber` = ?,`profileImage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final User entity) {
        bindUser(statement, entity);
        // bindUser fills positions 1 to 14, and position 15 is the id in the WHERE clause.
        statement.bindLong(15, entity.getId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM user";
      }
    };
  }

  // Binds the 14 columns in table order, as both the insert and the update list them.
  private void bindUser(final SupportSQLiteStatement statement, final User entity) {
    statement.bindLong(1, entity.getId());
    statement.bindLong(2, entity.getUserId());
    statement.bindString(3, entity.getFid());
    statement.bindString(4, entity.getCity());
    statement.bindString(5, entity.getDateOfBirth());
    statement.bindString(6, entity.getEmail());
    statement.bindString(7, entity.getFirstName());
    statement.bindString(8, entity.getGender());
    // The boolean is stored as 0 or 1, and readUser reads any nonzero value back as true.
    statement.bindLong(9, entity.isAnonymous() ? 1 : 0);
    statement.bindString(10, entity.getLanguagePreferences());
    // The list is stored as a single string column and rebuilt by toLanguageList on read.
    statement.bindString(11, converters.fromLanguageList(entity.getUserLangList()));
    statement.bindString(12, entity.getLastName());
    statement.bindString(13, entity.getPhoneNumber());
    statement.bindString(14, entity.getProfileImage());
  }

  /**
   * Returns null for an empty result and otherwise reads only the first row. Each column is looked
   * up by name, so a missing column throws. The caller closes the cursor.
   */
  private User readUser(final Cursor cursor) {
    if (!cursor.moveToFirst()) {
      return null;
    }
    return new User(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "fid")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "city")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "email")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "firstName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "gender")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isAnonymous")) != 0,
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "languagePreferences")),
        converters.toLanguageList(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "user_lang_list"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "lastName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "profileImage")));
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; the Converters this class needs are created in its own field.
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<User> objList) {
    // Room throws here inside a suspending transaction, which this blocking call can't join.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The ids are in list order, with -1 for each user skipped because its id already existed.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // An exception before setTransactionSuccessful makes this end roll back every insert in the
      // batch.
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<User> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs one UPDATE per user within the single transaction; a user whose id isn't stored
      // changes nothing.
      this.updateAdapter.handleMultiple(objList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Object getUser(final Continuation<? super User> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_USER, 0);
    return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readUser(_cursor);
        } finally {
          _cursor.close();
          // This is a one-shot read, so the query is released as soon as the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<User> observeUser() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(SELECT_USER, 0);
    // Emits again after each change to the user table, and emits null while the table is empty.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"user"}, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return readUser(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only on collection of the callable, because every re-emission reuses this
        // query.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared delete statement is returned in the finally, after the transaction ends, whether
    // or not the delete succeeded.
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
