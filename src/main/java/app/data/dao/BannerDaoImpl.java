/*
 * Maps Banner objects to the banner table through Room. The constructor prepares the insertion,
 * update and clear statements against one RoomDatabase, and each write method runs its statement
 * inside a transaction on that database. Inserts skip rows that conflict with an existing row and
 * report -1 for them, which EntityDao's upsert relies on. observeBanners turns a whole-table query
 * into a Flow that re-reads every row whenever the banner table changes. replaceBanners opens an
 * outer transaction so that its clear and insert, each with its own nested transaction, commit
 * together. BannerType values are stored as their constant names.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalvenex.data.db.entity.Banner;
import com.jalvenex.ui.dashboard.section.banner.BannerType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class BannerDaoImpl extends BannerDaoBase {
  /**
   * Connection shared by every adapter and statement below; every transaction in this class begins
   * and ends on it.
   */
  private final RoomDatabase database;

  /**
   * Writes whole rows with INSERT OR IGNORE, so a conflicting row is skipped and its returned id
   * is -1.
   */
  private final EntityInsertionAdapter<Banner> insertAdapter;

  /**
   * Rewrites every column of the row matched by slug; updateAll uses it, and upsert reaches it for
   * inserts that were ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Banner> updateAdapter;

  /**
   * Reusable DELETE FROM banner statement that deleteAll borrows and hands back around each call.
   */
  private final SharedSQLiteStatement clearStatement;

  /**
   * Builds every statement holder once, so later calls only bind values.
   */
  public BannerDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Banner>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `banner` (`slug`,`imageUrl`,`language`,`actionId`,`actionName`,`actionContent`,`contentSlug`,`providerLogoUrl`,`showTitle`,`bannerType`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the ten values in the same order as the column list in createQuery. A null string
      // field becomes SQL NULL, while actionId, a primitive, is always bound as a number.
      @Override
      public void bind(final SupportSQLiteStatement statement, final Banner entity) {
        if (entity.getSlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSlug());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
        statement.bindLong(4, entity.getActionId());
        if (entity.getActionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getActionName());
        }
        if (entity.getActionContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getActionContent());
        }
        if (entity.getContentSlug() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContentSlug());
        }
        if (entity.getProviderLogoUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProviderLogoUrl());
        }
        if (entity.getShowTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShowTitle());
        }
        // bannerType is stored as the constant's name, e.g. BannerType.Banner becomes "Banner".
        if (entity.getBannerType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, __BannerType_enumToString(entity.getBannerType()));
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Banner>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `banner` WHERE `slug` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Banner entity) {
        if (entity.getSlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSlug());
        }
      }
    };
    // Finds the row by the entity's own slug, so this can change every other column but cannot
    // move a row to a new slug; ABORT makes a constraint failure throw.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Banner>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `banner` SET `slug` = ?,`imageUrl` = ?,`language` = ?,`actionId` = ?,`actionName` = ?,`actionContent` = ?,`contentSlug` = ?,`providerLogoUrl` = ?,`showTitle` = ?,`bannerType` = ? WHERE `slug` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Banner entity) {
        if (entity.getSlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSlug());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLanguage());
        }
        statement.bindLong(4, entity.getActionId());
        if (entity.getActionName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getActionName());
        }
        if (entity.getActionContent() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getActionContent());
        }
        if (entity.getContentSlug() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContentSlug());
        }
        if (entity.getProviderLogoUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProviderLogoUrl());
        }
        if (entity.getShowTitle() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getShowTitle());
        }
        if (entity.getBannerType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, __BannerType_enumToString(entity.getBannerType()));
        }
        // Parameter 11 feeds the WHERE clause; with a null slug the condition slug = NULL matches
        // no row, so nothing is updated.
        if (entity.getSlug() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getSlug());
        }
      }
    };
    // Shared statement with no parameters; deleteAll must release it after each use.
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM banner";
      }
    };
  }

  /**
   * No type converter classes are needed because BannerType is mapped by the two private helpers
   * at the end of the class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs all inserts in one transaction, so if any row throws, none are kept; the returned ids
   * line up by index with objList, with -1 for each ignored row.
   */
  @Override
  public List<Long> insertAndReturnIds(final List<Banner> objList) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(objList);
      // Marking success before endTransaction is what commits; an exception skips this line, and
      // endTransaction then rolls back.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Applies each update inside one transaction; because the update aborts on a constraint
   * conflict, one failing item also rolls back the items before it.
   */
  @Override
  public void updateAll(final List<Banner> objList) {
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
  public Flow<List<Banner>> observeBanners() {
    // Selects every column of every row; the query has no arguments, hence the 0 passed to
    // acquire.
    final String _sql = "SELECT `banner`.`slug` AS `slug`, `banner`.`imageUrl` AS `imageUrl`, `banner`.`language` AS `language`, `banner`.`actionId` AS `actionId`, `banner`.`actionName` AS `actionName`, `banner`.`actionContent` AS `actionContent`, `banner`.`contentSlug` AS `contentSlug`, `banner`.`providerLogoUrl` AS `providerLogoUrl`, `banner`.`showTitle` AS `showTitle`, `banner`.`bannerType` AS `bannerType` FROM banner";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs call() when the Flow is collected and again each time the banner table is
    // invalidated, emitting a fresh list; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"banner"}, new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name on every run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfActionId = CursorUtil.getColumnIndexOrThrow(_cursor, "actionId");
          final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
          final int _cursorIndexOfActionContent = CursorUtil.getColumnIndexOrThrow(_cursor, "actionContent");
          final int _cursorIndexOfContentSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "contentSlug");
          final int _cursorIndexOfProviderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "providerLogoUrl");
          final int _cursorIndexOfShowTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "showTitle");
          final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerType");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Banner _item;
            final String _tmpSlug;
            if (_cursor.isNull(_cursorIndexOfSlug)) {
              _tmpSlug = null;
            } else {
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            // actionId is read without a null check, so a NULL stored value comes back as 0.
            final int _tmpActionId;
            _tmpActionId = _cursor.getInt(_cursorIndexOfActionId);
            final String _tmpActionName;
            if (_cursor.isNull(_cursorIndexOfActionName)) {
              _tmpActionName = null;
            } else {
              _tmpActionName = _cursor.getString(_cursorIndexOfActionName);
            }
            final String _tmpActionContent;
            if (_cursor.isNull(_cursorIndexOfActionContent)) {
              _tmpActionContent = null;
            } else {
              _tmpActionContent = _cursor.getString(_cursorIndexOfActionContent);
            }
            final String _tmpContentSlug;
            if (_cursor.isNull(_cursorIndexOfContentSlug)) {
              _tmpContentSlug = null;
            } else {
              _tmpContentSlug = _cursor.getString(_cursorIndexOfContentSlug);
            }
            final String _tmpProviderLogoUrl;
            if (_cursor.isNull(_cursorIndexOfProviderLogoUrl)) {
              _tmpProviderLogoUrl = null;
            } else {
              _tmpProviderLogoUrl = _cursor.getString(_cursorIndexOfProviderLogoUrl);
            }
            final String _tmpShowTitle;
            if (_cursor.isNull(_cursorIndexOfShowTitle)) {
              _tmpShowTitle = null;
            } else {
              _tmpShowTitle = _cursor.getString(_cursorIndexOfShowTitle);
            }
            final BannerType _tmpBannerType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBannerType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBannerType);
            }
            // A stored name that matches no BannerType throws IllegalArgumentException here, which
            // ends this run and reaches the Flow's collector.
            _tmpBannerType = __BannerType_stringToEnum(_tmp);
            _item = new Banner(_tmpSlug,_tmpImageUrl,_tmpLanguage,_tmpActionId,_tmpActionName,_tmpActionContent,_tmpContentSlug,_tmpProviderLogoUrl,_tmpShowTitle,_tmpBannerType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object must outlive every re-run of the Flow, so it is released only when this
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and released in finally after endTransaction,
    // so it is handed back even when the delete throws.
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

  /**
   * Wraps the base method's deleteAll and insertAndReturnIds in one outer transaction. Their own
   * begin and end calls nest inside it, so nothing commits until this method marks success, and a
   * failing insert brings the deleted rows back.
   */
  @Override
  public void replaceBanners(final List<Banner> banners) {
    this.database.beginTransaction();
    try {
      super.replaceBanners(banners);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Maps a constant to its exact name; null stays null so a missing type is stored as NULL, and
   * any constant not listed throws.
   */
  private String __BannerType_enumToString(final BannerType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Banner:
      return "Banner";
      case BannerAdvertisement:
      return "BannerAdvertisement";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Case-sensitive reverse of the method above: "Banner" gives BannerType.Banner, while "banner"
   * or any other text throws.
   */
  private BannerType __BannerType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "BannerAdvertisement":
      return BannerType.BannerAdvertisement;
      case "Banner":
      return BannerType.Banner;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
