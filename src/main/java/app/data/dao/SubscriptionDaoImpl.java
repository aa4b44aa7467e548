/*
 * Maps HasSubscribe records to the has_subscribe table through Room, in the same shape as the
 * banner DAO: the constructor builds every statement once, and each write runs in its own
 * transaction on the shared RoomDatabase. observeSubscriptions emits only the first row, or null
 * when the table is empty, and emits again whenever the table changes. replaceSubscription nests
 * its clear and insert in one outer transaction. insertAndReturnId is overridden to insert a
 * single row without building a list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalvenex.data.db.entity.HasSubscribe;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SubscriptionDaoImpl extends SubscriptionDaoBase {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<HasSubscribe> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<HasSubscribe> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public SubscriptionDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<HasSubscribe>(database) {
      @Override
      public String createQuery() {
        // nullif turns a subscribe value of 0 into NULL, while any other value, e.g. 3, is stored
        // as is; OR IGNORE skips a conflicting row and yields id -1.
        return "INSERT OR IGNORE INTO `has_subscribe` (`subscribe`,`hasSubscribed`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HasSubscribe entity) {
        statement.bindLong(1, entity.getSubscribe());
        // The boolean is stored as 1 for true and 0 for false; observeSubscriptions reads any
        // non-zero value back as true.
        statement.bindLong(2, (long)(entity.getHasSubscribed() ? 1 : 0));
      }
    };
    new EntityDeletionOrUpdateAdapter<HasSubscribe>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `has_subscribe` WHERE `subscribe` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HasSubscribe entity) {
        statement.bindLong(1, entity.getSubscribe());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<HasSubscribe>(database) {
      @Override
      public String createQuery() {
        // subscribe is bound both as the new value and as the WHERE key, so a record can only
        // update the row whose subscribe equals its own; unlike the insert, 0 is bound as 0 here,
        // not NULL.
        return "UPDATE OR ABORT `has_subscribe` SET `subscribe` = ?,`hasSubscribed` = ? WHERE `subscribe` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HasSubscribe entity) {
        statement.bindLong(1, entity.getSubscribe());
        statement.bindLong(2, (long)(entity.getHasSubscribed() ? 1 : 0));
        statement.bindLong(3, entity.getSubscribe());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM has_subscribe";
      }
    };
  }

  /**
   * No type converters are needed because both columns hold plain integers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<HasSubscribe> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<HasSubscribe> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handleMultiple(objList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Flow<HasSubscribe> observeSubscriptions() {
    final String _sql = "SELECT `has_subscribe`.`subscribe` AS `subscribe`, `has_subscribe`.`hasSubscribed` AS `hasSubscribed` FROM has_subscribe";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs the query again each time the has_subscribe table is invalidated; the emitted value is
    // null when no row exists.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"has_subscribe"}, new Callable<HasSubscribe>() {
      @Override
      public HasSubscribe call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSubscribe = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe");
          final int _cursorIndexOfHasSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubscribed");
          final HasSubscribe _result;
          // Only the first row is read and any others are ignored; the query has no ORDER BY, so
          // SQL does not fix which row that is.
          if (_cursor.moveToFirst()) {
            final int _tmpSubscribe;
            _tmpSubscribe = _cursor.getInt(_cursorIndexOfSubscribe);
            final boolean _tmpHasSubscribed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasSubscribed);
            _tmpHasSubscribed = _tmp != 0;
            _result = new HasSubscribe(_tmpSubscribe,_tmpHasSubscribed);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every re-run reuses this query, so it is released only when the callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is released in finally, even if the delete throws.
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

  @Override
  public void replaceSubscription(final HasSubscribe subscription) {
    this.database.beginTransaction();
    try {
      super.replaceSubscription(subscription);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public long insertAndReturnId(final HasSubscribe obj) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final long _result = this.insertAdapter.insertAndReturnId(obj);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }
}
