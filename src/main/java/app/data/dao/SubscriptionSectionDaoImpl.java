/*
 * Reads and writes subscription sections through Room. The insert and update adapters bind each
 * entity to a prepared statement and turn its subscription list into a string through the
 * Converters field. observeSections turns that string back into a list and emits the whole table
 * as a Flow that re-queries after each change to the table. Every write runs inside a transaction
 * that the same method opens and ends. replaceSections wraps the base class's replaceSections in
 * one outer transaction, so the base call's work is kept or rolled back as a whole.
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

import com.jalvenex.data.db.entity.SubscriptionSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converter.Converters;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for `subscription_section` (subscribed shows and channels), keyed by
 * (sectionName, sectionId); the subscriptions are stored as JSON in `subscription_list`.
 */
public final class SubscriptionSectionDaoImpl extends SectionDaoBase {
  private final RoomDatabase database;

  /**
   * One Converters instance serves both adapters and the Flow reader, so a list is written and
   * read back through the same pair of conversions.
   */
  private final Converters converters = new Converters();

  private final EntityInsertionAdapter<SubscriptionSection> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<SubscriptionSection> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public SubscriptionSectionDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SubscriptionSection>(database) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row whose key already exists instead of failing, and the insert
        // reports -1 for that row.
        return "INSERT OR IGNORE INTO `subscription_section` (`sectionId`,`sectionName`,`subscription_list`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SubscriptionSection entity) {
        // Positions follow the column list of the insert, sectionId first, even though the key is
        // matched as (sectionName, sectionId).
        statement.bindString(1, entity.getSectionId());
        statement.bindString(2, entity.getSectionName());
        statement.bindString(3, converters.fromSubscriptionList(entity.getSubscriptionList()));
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SubscriptionSection>(database) {
      @Override
      public String createQuery() {
        // The WHERE clause finds the row by its current key, and SET writes the same key values
        // back, so an update never moves a row to another key. An entity with no matching row
        // changes nothing.
        return "UPDATE OR ABORT `subscription_section` SET `sectionId` = ?,`sectionName` = ?,`subscription_list` = ? WHERE `sectionName` = ? AND `sectionId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SubscriptionSection entity) {
        statement.bindString(1, entity.getSectionId());
        statement.bindString(2, entity.getSectionName());
        statement.bindString(3, converters.fromSubscriptionList(entity.getSubscriptionList()));
        // Positions 4 and 5 fill the WHERE clause in its own order, name then id, which is the
        // reverse of positions 1 and 2.
        statement.bindString(4, entity.getSectionName());
        statement.bindString(5, entity.getSectionId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM subscription_section";
      }
    };
  }

  /**
   * Returns an empty list; the Converters this class uses are built in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertAndReturnIds(final List<SubscriptionSection> objList) {
    // Room throws here if the caller is inside a suspending transaction, which this blocking path
    // can't join.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The ids come back in the order of objList, with -1 for each row the OR IGNORE skipped. An
      // empty list yields an empty result.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached. If the adapter
      // throws partway through, the whole batch is rolled back.
      this.database.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<SubscriptionSection> objList) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handleMultiple runs the update once for each entity, all inside this one transaction.
      this.updateAdapter.handleMultiple(objList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Flow<List<SubscriptionSection>> observeSections() {
    final String _sql = "SELECT `subscription_section`.`sectionId` AS `sectionId`, `subscription_section`.`sectionName` AS `sectionName`, `subscription_section`.`subscription_list` AS `subscription_list` FROM subscription_section";
    // The query takes no arguments. It is held for the lifetime of the Flow and is released only
    // when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each invalidation of subscription_section re-runs call() and emits a new list. The false
    // flag runs the read outside a transaction.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"subscription_section"}, new Callable<List<SubscriptionSection>>() {
      @Override
      public List<SubscriptionSection> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfSubscriptionList = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_list");
          // Sizing the list from the row count avoids regrowing it while the rows are copied.
          final List<SubscriptionSection> _result = new ArrayList<SubscriptionSection>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SubscriptionSection(_cursor.getString(_cursorIndexOfSectionId), _cursor.getString(_cursorIndexOfSectionName),
                converters.toSubscriptionList(_cursor.getString(_cursorIndexOfSubscriptionList))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on garbage collection, not when a collector stops, because later re-queries
        // still use this statement.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and given back in the finally, so it is
    // returned even when the delete fails.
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
  public void replaceSections(final List<SubscriptionSection> sections) {
    // One transaction joins the clear and the insert, so readers never see the table empty.
    this.database.beginTransaction();
    try {
      // If the base call throws, setTransactionSuccessful is skipped and the finally rolls back
      // everything done since beginTransaction.
      super.replaceSections(sections);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
