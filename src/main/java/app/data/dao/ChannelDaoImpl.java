/*
 * Implements ChannelDao on a RoomDatabase for the channel table, whose columns are slug, name and
 * icon_url; the entity's iconUrl maps to icon_url. Insert and update batches each run in one
 * transaction, committed only if every row succeeds. observeAll returns a Flow that queries again
 * after each change to channel. deleteAll empties the table through a shared statement. Blocking
 * methods assert they are not inside a suspending transaction.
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

import com.jalvenex.data.db.entity.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for `channel`, keyed by slug; the column `icon_url` holds Channel.iconUrl.
 */
public final class ChannelDaoImpl extends ChannelDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Channel> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<Channel> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public ChannelDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Channel>(database) {
      @Override
      public String createQuery() {
        // A conflicting row is skipped rather than aborting the batch, and its returned id is -1.
        return "INSERT OR IGNORE INTO `channel` (`slug`,`name`,`icon_url`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Channel entity) {
        statement.bindString(1, entity.getSlug());
        statement.bindString(2, entity.getName());
        // Property iconUrl is written to column icon_url; all three values must be non-null for
        // bindString.
        statement.bindString(3, entity.getIconUrl());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Channel>(database) {
      @Override
      public String createQuery() {
        // The WHERE slug comes from the fourth argument; slug is rewritten to itself.
        return "UPDATE OR ABORT `channel` SET `slug` = ?,`name` = ?,`icon_url` = ? WHERE `slug` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Channel entity) {
        statement.bindString(1, entity.getSlug());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getIconUrl());
        statement.bindString(4, entity.getSlug());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM channel";
      }
    };
  }

  /**
   * Only string columns, so there are no converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<Channel> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The returned ids line up with objList by index.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Channel> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The update count is discarded, so unmatched slugs go unnoticed.
      this.updateAdapter.handleMultiple(objList);
      this.database.setTransactionSuccessful();
    } finally {
      // Rolls back unless setTransactionSuccessful was reached.
      this.database.endTransaction();
    }
  }

  @Override
  public Flow<List<Channel>> observeAll() {
    final String _sql = "SELECT `channel`.`slug` AS `slug`, `channel`.`name` AS `name`, `channel`.`icon_url` AS `icon_url` FROM channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the channel table; any write to it makes the Flow re-run call and emit the
    // whole table again.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"channel"}, new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Looked up by the column name icon_url, not by the property name.
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Channel(_cursor.getString(_cursorIndexOfSlug), _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfIconUrl)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after endTransaction so the next deleteAll can reuse it.
      this.clearStatement.release(_stmt);
    }
  }
}
