/*
 * Backs the app's JalvenexDb with one SQLite file that Room manages. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and checks the schema, and each of the
 * sixteen DAO accessors builds its implementation on first use by passing this database to its
 * constructor. Room calls createAllTables for a new file and onValidateSchema to compare what is
 * on disk with the columns expected here; onOpen then records the database and starts change
 * tracking before user callbacks run. Four lists of table names must agree: CREATE, DROP, the
 * DELETEs in clearAllTables, and the names given to the InvalidationTracker.
 */
package com.jalvenex.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.data.dao.BannerDaoBase;
import app.data.dao.BannerDaoImpl;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.CategoryStoreBase;
import app.data.dao.ChannelDao;
import app.data.dao.ChannelDaoImpl;
import app.data.dao.GuestUserDao;
import app.data.dao.GuestUserDaoImpl;
import app.data.dao.ImageAssetDao;
import app.data.dao.LanguageDao;
import app.data.dao.LanguageDaoBase;
import app.data.dao.LikedEpisodeDao;
import app.data.dao.LikedEpisodeDaoBase;
import app.data.dao.NotificationDaoBase;
import app.data.dao.NotificationMessageDao;
import app.data.dao.PlayerDao;
import app.data.dao.SearchResultDao;
import app.data.dao.SearchResultDaoImpl;
import app.data.dao.SearchSectionDao;
import app.data.dao.SearchSectionDaoImpl;
import app.data.dao.SectionDao;
import app.data.dao.SectionDaoBase;
import app.data.dao.SectionDaoImpl;
import app.data.dao.SubscriptionDaoBase;
import app.data.dao.SubscriptionDaoImpl;
import app.data.dao.SubscriptionSectionDaoImpl;
import app.data.dao.TrackDaoImpl;
import app.data.dao.UserCommentDao;
import app.data.dao.UserCommentDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for JalvenexDb. It creates and validates seventeen tables at schema version 50,
 * and it hands out one lazily created DAO per type, shared by every caller of that accessor.
 */
@SuppressWarnings("unchecked")
public final class JalvenexDb_Impl extends JalvenexDb {
  /**
   * Every DAO field starts null and is set once by its accessor while holding the lock on this
   * database. volatile makes a reference written inside the lock visible to threads that read it
   * on the unlocked fast path, so those threads see a fully built DAO rather than a partly
   * published one.
   */
  private volatile BannerDaoBase _bannerDao;

  private volatile CategoryDao _categoryDao;

  private volatile ChannelDao _channelDao;

  private volatile GuestUserDao _guestUserDao;

  /**
   * Filled by iPlayerDao() with a TrackDaoImpl and typed as PlayerDao, the key under which
   * getRequiredTypeConverters lists TrackDaoImpl's converters.
   */
  private volatile PlayerDao _iPlayerTrackDao;

  /**
   * Holds an ImageAssetDao but is typed CategoryStoreBase, which is what imageAssetDao() returns
   * and what getRequiredTypeConverters uses as the key for ImageAssetDao's converters.
   */
  private volatile CategoryStoreBase _imageAssetDao;

  private volatile LanguageDaoBase _languageDao;

  /**
   * Filled by likesDao() with a LikedEpisodeDao, typed as LikedEpisodeDaoBase.
   */
  private volatile LikedEpisodeDaoBase _likesDao;

  /**
   * Filled by notificationMessageDao() with a NotificationMessageDao, typed as
   * NotificationDaoBase.
   */
  private volatile NotificationDaoBase _notificationMessageDao;

  private volatile SearchResultDao _searchResultDao;

  private volatile SearchSectionDao _searchSectionDao;

  private volatile SectionDao _sectionDao;

  /**
   * Holds the SubscriptionDaoImpl built by subscribeDao(). The similarly named _subscriptionDao
   * below holds a SubscriptionSectionDaoImpl instead, so a change meant for one of them must not
   * be applied to the other.
   */
  private volatile SubscriptionDaoBase _subscribeDao;

  /**
   * Typed SectionDaoBase and filled by subscriptionDao() with a SubscriptionSectionDaoImpl. It is
   * a separate field from _sectionDao, which holds a SectionDaoImpl typed SectionDao.
   */
  private volatile SectionDaoBase _subscriptionDao;

  private volatile UserCommentDao _userCommentDao;

  private volatile UserDao _userDao;

  /**
   * Lazily builds the banner DAO with double-checked locking. Suppose two threads call at once:
   * both see null on the fast path, and the first to take the lock builds the BannerDaoImpl. The
   * second then re-checks inside the lock, finds the field set, and returns the same instance, so
   * this database object builds only one BannerDaoImpl. Later calls return from the first branch
   * without locking.
   */
  @Override
  public BannerDaoBase bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        // Without this second null check inside the lock, a thread that waited on the lock would
        // build a second BannerDaoImpl and overwrite the first.
        if(_bannerDao == null) {
          _bannerDao = new BannerDaoImpl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * Uses the same locking pattern as bannerDao and builds a CategoryDaoImpl bound to this
   * database. Its converters are listed under CategoryDao in getRequiredTypeConverters.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Uses the same locking pattern and builds one ChannelDaoImpl for this database. The ChannelDao
   * key in getRequiredTypeConverters points at that class's converter list.
   */
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDaoImpl(this);
        }
        return _channelDao;
      }
    }
  }

  /**
   * Empties every table inside one transaction, then checkpoints the write-ahead log and compacts
   * the file. assertNotMainThread runs first, so a call from the main thread fails before any row
   * is touched, unless main-thread queries were allowed when the database was built.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable database is fetched before the try block. If opening it fails, no transaction
    // has started, so there is nothing to end or checkpoint.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Every DELETE below runs in this single transaction. If one fails partway, each table stays
      // as it was rather than some being cleared and others not.
      super.beginTransaction();
      // No CREATE statement declares a foreign key, so the order of the DELETEs does not change
      // the result. A new table can go anywhere in this list, but it has to be added here, or its
      // rows will survive a clear.
      _db.execSQL("DELETE FROM `banner`");
      _db.execSQL("DELETE FROM `image_asset`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `section`");
      _db.execSQL("DELETE FROM `dashboard`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `language`");
      _db.execSQL("DELETE FROM `notification_message`");
      _db.execSQL("DELETE FROM `search_section`");
      _db.execSQL("DELETE FROM `search_result`");
      _db.execSQL("DELETE FROM `subscription_section`");
      _db.execSQL("DELETE FROM `liked_episode`");
      // In SQLite, deleting rows does not reset an AUTOINCREMENT counter. If has_subscribe held
      // subscribe values 1 to 3 before the clear, the next insert still receives 4.
      _db.execSQL("DELETE FROM `has_subscribe`");
      _db.execSQL("DELETE FROM `user_comments`");
      _db.execSQL("DELETE FROM `guest_user`");
      _db.execSQL("DELETE FROM `track`");
      // This only marks the transaction as successful; the commit happens in endTransaction. If
      // any DELETE throws, this line is skipped and endTransaction rolls every table back.
      super.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed on both success and failure. Any exception
      // from a DELETE still propagates to the caller once this block completes.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while a transaction is open. When it does run, it rebuilds the file so the
      // space freed by the deletes is given back.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the tracker that tells observers when these tables change. Both maps are empty because
   * the schema has no FTS shadow tables and no views. The names passed must match the created
   * tables; a table left out of this list would not signal changes to queries that read it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "banner","image_asset","user","section","dashboard","category","channel","language","notification_message","search_section","search_result","subscription_section","liked_episode","has_subscribe","user_comments","guest_user","track");
  }

  /**
   * Wraps the schema logic in a RoomOpenHelper and passes it, as the open callback, to the SQLite
   * helper factory taken from the configuration. The number given to Delegate is compared with the
   * version stored in the file to decide whether migrations run, so any schema change also means
   * changing the CREATE text, the validation block and that number together.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(50) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`slug` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `language` TEXT NOT NULL, `actionId` INTEGER NOT NULL, `actionName` TEXT NOT NULL, `actionContent` TEXT NOT NULL, `contentSlug` TEXT, `providerLogoUrl` TEXT, `showTitle` TEXT, `bannerType` TEXT, PRIMARY KEY(`slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_asset` (`id` TEXT NOT NULL, `logoUrl` TEXT, `headerDecorationUrl` TEXT, `backgroundImageUrl` TEXT, `platform` TEXT, PRIMARY KEY(`id`))");
        // The user table's key is the INTEGER id. The separate userId column is NOT NULL but has
        // no uniqueness constraint, so two rows may share a userId if their ids differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `fid` TEXT NOT NULL, `city` TEXT NOT NULL, `dateOfBirth` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `gender` TEXT NOT NULL, `isAnonymous` INTEGER NOT NULL, `languagePreferences` TEXT NOT NULL, `user_lang_list` TEXT NOT NULL, `lastName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `profileImage` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // section is keyed on the pair (sectionName, sequence). Two rows may share a sectionName
        // as long as their sequence differs; for example, ("home", 1) and ("home", 2) can both be
        // stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`sectionName` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `uniqueSlug` TEXT NOT NULL, `color` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `backgroundImageUrl` TEXT NOT NULL, `backgroundImageMobileUrl` TEXT NOT NULL, `dashboard_list` TEXT NOT NULL, PRIMARY KEY(`sectionName`, `sequence`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard` (`slug` TEXT NOT NULL, `showSlug` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `showName` TEXT NOT NULL, `language` TEXT NOT NULL, `type` TEXT NOT NULL, `isLive` INTEGER, `imageUrl` TEXT, `dolbyName` TEXT, `fullLanguage` TEXT, `category` TEXT, `dolbyIconUrl` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`slug` TEXT NOT NULL, `name` TEXT NOT NULL, `bannerImageUrl` TEXT NOT NULL, `iconImageUrl` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`slug` TEXT NOT NULL, `name` TEXT NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `displayName` TEXT NOT NULL, `sequence` INTEGER, `isActive` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // notification_message is keyed by sequence alone, so inserting a second message with an
        // existing sequence value hits a key conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_message` (`sequence` INTEGER NOT NULL, `msg` TEXT NOT NULL, `type` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `dateStr` TEXT NOT NULL, PRIMARY KEY(`sequence`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_section` (`slug` TEXT NOT NULL, `sectionId` INTEGER NOT NULL, `sectionName` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT NOT NULL, `search_item_list` TEXT NOT NULL, PRIMARY KEY(`slug`, `sequence`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_result` (`uniqueSlug` TEXT NOT NULL, `showSlug` TEXT, `showName` TEXT, `title` TEXT NOT NULL, `featuredImageUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `language` TEXT NOT NULL, `isLive` INTEGER, PRIMARY KEY(`uniqueSlug`))");
        // The PRIMARY KEY lists sectionName before sectionId even though sectionId is the first
        // column. The key order, not the column order, sets the key positions 1 and 2 that
        // onValidateSchema checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_section` (`sectionId` TEXT NOT NULL, `sectionName` TEXT NOT NULL, `subscription_list` TEXT NOT NULL, PRIMARY KEY(`sectionName`, `sectionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liked_episode` (`uniqueSlug` TEXT NOT NULL, `albumSlug` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `episodeNo` INTEGER NOT NULL, `durationHumanRead` TEXT NOT NULL, `imageUri` TEXT NOT NULL, `hasLiked` INTEGER, PRIMARY KEY(`uniqueSlug`))");
        // has_subscribe is the only table with an AUTOINCREMENT key. subscribe is an INTEGER
        // PRIMARY KEY, so it is the rowid, and SQLite picks its value when an insert leaves it
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `has_subscribe` (`subscribe` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasSubscribed` INTEGER NOT NULL)");
        // user_comments is keyed on (userId, dateTime). Two comments from user 7 that both carry
        // dateTime 1000 collide, while the same user at dateTime 1001 is a separate row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_comments` (`userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `msg` TEXT NOT NULL, `text` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `dateTime`))");
        // guest_user is keyed by userId alone, so each user id holds one row, and dateTime is an
        // ordinary column here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guest_user` (`userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `dateTime` INTEGER NOT NULL, `isMute` INTEGER NOT NULL, `isBroadcaster` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // track is keyed by its TEXT id. mediaUri, shortUrl, show_shortUrl and trackType are NOT
        // NULL TEXT, so inserting a track that lacks any of them fails with a constraint error.
        // hasLiked is NOT NULL here but nullable in liked_episode.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track` (`id` TEXT NOT NULL, `trackNo` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `mediaUri` TEXT NOT NULL, `imageUri` TEXT, `language` TEXT, `likesCount` INTEGER NOT NULL, `hasLiked` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL, `artist` TEXT, `album` TEXT, `albumSlug` TEXT, `albumUri` TEXT, `category` TEXT, `categorySlug` TEXT, `commentCount` INTEGER, `duration` TEXT, `durationHumanRead` TEXT, `durationLong` INTEGER, `playHeadPos` INTEGER, `datetime` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `shortUrl` TEXT NOT NULL, `show_shortUrl` TEXT NOT NULL, `trackType` TEXT NOT NULL, `adEpisodeId` TEXT, `adEpisodeName` TEXT, `adTargetUrl` TEXT, `dolbyIcon` TEXT, `dolbyFavIcon` TEXT, PRIMARY KEY(`id`))");
        // room_master_table is created in the same pass as the entity tables, so a new file
        // contains the identity row as soon as its tables exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row with id 42 on a rerun instead of failing on
        // the duplicate key. The string written here must stay equal to the first string passed to
        // RoomOpenHelper after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '70ba1ea2dc979b2ac16e903e6ed74ec0')");
      }

      // Removes every entity table, then tells each registered callback about the destructive
      // migration. room_master_table is not dropped here; its row is overwritten by the INSERT OR
      // REPLACE in createAllTables when the schema is created again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS stops the drop from failing on a file where some of the tables were never
        // created.
        _db.execSQL("DROP TABLE IF EXISTS `banner`");
        _db.execSQL("DROP TABLE IF EXISTS `image_asset`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `section`");
        _db.execSQL("DROP TABLE IF EXISTS `dashboard`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `language`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_message`");
        _db.execSQL("DROP TABLE IF EXISTS `search_section`");
        _db.execSQL("DROP TABLE IF EXISTS `search_result`");
        _db.execSQL("DROP TABLE IF EXISTS `subscription_section`");
        _db.execSQL("DROP TABLE IF EXISTS `liked_episode`");
        _db.execSQL("DROP TABLE IF EXISTS `has_subscribe`");
        _db.execSQL("DROP TABLE IF EXISTS `user_comments`");
        _db.execSQL("DROP TABLE IF EXISTS `guest_user`");
        _db.execSQL("DROP TABLE IF EXISTS `track`");
        // mCallbacks can be null, so each loop over it is guarded. The indexed loop visits
        // callbacks in list order and reads the size once at the start.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once the tables exist in a new file and forwards the event to each registered
      // callback, so those callbacks see the complete schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order here matters. mDatabase is stored and the invalidation tracker is initialised on
      // this connection before any user callback runs, so a callback that queries or observes
      // tables in onOpen finds the tracker ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Drops Room's FTS sync triggers through DBUtil before any migration alters the tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table on disk with the columns expected here, in the same order as
      // createAllTables, and returns a failed result at the first mismatch; once one table fails,
      // the rest are not checked. Each Column gives the name, SQL type, NOT NULL flag, key
      // position (0 when the column is not in the key), default value and origin flag. The failure
      // message names the table and its entity class and shows the expected and found descriptions
      // side by side.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 10 for banner. It only sizes the map and
        // does not limit or check the number of columns.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(10);
        // slug is key position 1, the only key column, matching PRIMARY KEY(`slug`). The later
        // banner columns whose NOT NULL flag is false mirror the columns left nullable in the
        // CREATE statement.
        _columnsBanner.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
        _columnsBanner.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsBanner.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsBanner.put("actionId", new TableInfo.Column("actionId", "INTEGER", true, 0, null, 1));
        _columnsBanner.put("actionName", new TableInfo.Column("actionName", "TEXT", true, 0, null, 1));
        _columnsBanner.put("actionContent", new TableInfo.Column("actionContent", "TEXT", true, 0, null, 1));
        _columnsBanner.put("contentSlug", new TableInfo.Column("contentSlug", "TEXT", false, 0, null, 1));
        _columnsBanner.put("providerLogoUrl", new TableInfo.Column("providerLogoUrl", "TEXT", false, 0, null, 1));
        _columnsBanner.put("showTitle", new TableInfo.Column("showTitle", "TEXT", false, 0, null, 1));
        _columnsBanner.put("bannerType", new TableInfo.Column("bannerType", "TEXT", false, 0, null, 1));
        // No table declares foreign keys or indices, so every set of this kind stays empty. Adding
        // an index to an entity means adding it both to the schema statements and to the matching
        // set here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        // TableInfo.read builds the same kind of description from the live database, so equals
        // compares like with like: name, columns, foreign keys and indices.
        final TableInfo _existingBanner = TableInfo.read(_db, "banner");
        if (! _infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "banner(com.jalvenex.data.db.entity.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        final HashMap<String, TableInfo.Column> _columnsImageAsset = new HashMap<String, TableInfo.Column>(5);
        _columnsImageAsset.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsImageAsset.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0, null, 1));
        _columnsImageAsset.put("headerDecorationUrl", new TableInfo.Column("headerDecorationUrl", "TEXT", false, 0, null, 1));
        _columnsImageAsset.put("backgroundImageUrl", new TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null, 1));
        _columnsImageAsset.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageAsset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImageAsset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImageAsset = new TableInfo("image_asset", _columnsImageAsset, _foreignKeysImageAsset, _indicesImageAsset);
        final TableInfo _existingImageAsset = TableInfo.read(_db, "image_asset");
        if (! _infoImageAsset.equals(_existingImageAsset)) {
          return new RoomOpenHelper.ValidationResult(false, "image_asset(com.jalvenex.data.db.entity.ImageAsset).\n"
                  + " Expected:\n" + _infoImageAsset + "\n"
                  + " Found:\n" + _existingImageAsset);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(14);
        // id is the only key column, at position 1. userId, which is also INTEGER NOT NULL,
        // carries 0 because it is not part of the key.
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsUser.put("fid", new TableInfo.Column("fid", "TEXT", true, 0, null, 1));
        _columnsUser.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        _columnsUser.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", true, 0, null, 1));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsUser.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsUser.put("isAnonymous", new TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, 1));
        _columnsUser.put("languagePreferences", new TableInfo.Column("languagePreferences", "TEXT", true, 0, null, 1));
        _columnsUser.put("user_lang_list", new TableInfo.Column("user_lang_list", "TEXT", true, 0, null, 1));
        _columnsUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsUser.put("profileImage", new TableInfo.Column("profileImage", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.jalvenex.data.db.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(10);
        // sectionName is key position 1 and sequence is position 2, matching PRIMARY
        // KEY(sectionName, sequence). Swapping the two numbers would make this check fail on every
        // existing file.
        _columnsSection.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 1, null, 1));
        _columnsSection.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 2, null, 1));
        _columnsSection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSection.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, 1));
        _columnsSection.put("uniqueSlug", new TableInfo.Column("uniqueSlug", "TEXT", true, 0, null, 1));
        _columnsSection.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsSection.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        _columnsSection.put("backgroundImageUrl", new TableInfo.Column("backgroundImageUrl", "TEXT", true, 0, null, 1));
        _columnsSection.put("backgroundImageMobileUrl", new TableInfo.Column("backgroundImageMobileUrl", "TEXT", true, 0, null, 1));
        _columnsSection.put("dashboard_list", new TableInfo.Column("dashboard_list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "section");
        if (! _infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "section(com.jalvenex.data.db.entity.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboard = new HashMap<String, TableInfo.Column>(13);
        _columnsDashboard.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
        _columnsDashboard.put("showSlug", new TableInfo.Column("showSlug", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("showName", new TableInfo.Column("showName", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("isLive", new TableInfo.Column("isLive", "INTEGER", false, 0, null, 1));
        _columnsDashboard.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsDashboard.put("dolbyName", new TableInfo.Column("dolbyName", "TEXT", false, 0, null, 1));
        _columnsDashboard.put("fullLanguage", new TableInfo.Column("fullLanguage", "TEXT", false, 0, null, 1));
        _columnsDashboard.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        // dolbyIconUrl is NOT NULL even though the columns just before it are nullable, matching
        // its CREATE definition. A dashboard row without it cannot be inserted.
        _columnsDashboard.put("dolbyIconUrl", new TableInfo.Column("dolbyIconUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboard = new TableInfo("dashboard", _columnsDashboard, _foreignKeysDashboard, _indicesDashboard);
        final TableInfo _existingDashboard = TableInfo.read(_db, "dashboard");
        if (! _infoDashboard.equals(_existingDashboard)) {
          return new RoomOpenHelper.ValidationResult(false, "dashboard(com.jalvenex.data.db.entity.Dashboard).\n"
                  + " Expected:\n" + _infoDashboard + "\n"
                  + " Found:\n" + _existingDashboard);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("bannerImageUrl", new TableInfo.Column("bannerImageUrl", "TEXT", true, 0, null, 1));
        _columnsCategory.put("iconImageUrl", new TableInfo.Column("iconImageUrl", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.jalvenex.data.db.entity.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(3);
        _columnsChannel.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsChannel.put("icon_url", new TableInfo.Column("icon_url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        if (! _infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "channel(com.jalvenex.data.db.entity.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(5);
        _columnsLanguage.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsLanguage.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        _columnsLanguage.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, 1));
        // sequence is the nullable column in language. isActive is NOT NULL, so a language row
        // must carry a value for it.
        _columnsLanguage.put("sequence", new TableInfo.Column("sequence", "INTEGER", false, 0, null, 1));
        _columnsLanguage.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "language(com.jalvenex.data.db.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationMessage = new HashMap<String, TableInfo.Column>(5);
        _columnsNotificationMessage.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 1, null, 1));
        _columnsNotificationMessage.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
        _columnsNotificationMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsNotificationMessage.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsNotificationMessage.put("dateStr", new TableInfo.Column("dateStr", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationMessage = new TableInfo("notification_message", _columnsNotificationMessage, _foreignKeysNotificationMessage, _indicesNotificationMessage);
        final TableInfo _existingNotificationMessage = TableInfo.read(_db, "notification_message");
        if (! _infoNotificationMessage.equals(_existingNotificationMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_message(com.jalvenex.data.db.entity.NotificationMessage).\n"
                  + " Expected:\n" + _infoNotificationMessage + "\n"
                  + " Found:\n" + _existingNotificationMessage);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchSection = new HashMap<String, TableInfo.Column>(7);
        _columnsSearchSection.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, 1));
        _columnsSearchSection.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", true, 0, null, 1));
        _columnsSearchSection.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, 1));
        // sequence is key position 2 after slug at position 1. sectionId is an INTEGER NOT NULL
        // but carries 0, since search_section is keyed on (slug, sequence).
        _columnsSearchSection.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 2, null, 1));
        _columnsSearchSection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSearchSection.put("subTitle", new TableInfo.Column("subTitle", "TEXT", true, 0, null, 1));
        _columnsSearchSection.put("search_item_list", new TableInfo.Column("search_item_list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchSection = new TableInfo("search_section", _columnsSearchSection, _foreignKeysSearchSection, _indicesSearchSection);
        final TableInfo _existingSearchSection = TableInfo.read(_db, "search_section");
        if (! _infoSearchSection.equals(_existingSearchSection)) {
          return new RoomOpenHelper.ValidationResult(false, "search_section(com.jalvenex.data.db.entity.SearchSection).\n"
                  + " Expected:\n" + _infoSearchSection + "\n"
                  + " Found:\n" + _existingSearchSection);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchResult = new HashMap<String, TableInfo.Column>(8);
        _columnsSearchResult.put("uniqueSlug", new TableInfo.Column("uniqueSlug", "TEXT", true, 1, null, 1));
        _columnsSearchResult.put("showSlug", new TableInfo.Column("showSlug", "TEXT", false, 0, null, 1));
        _columnsSearchResult.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, 1));
        _columnsSearchResult.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsSearchResult.put("featuredImageUrl", new TableInfo.Column("featuredImageUrl", "TEXT", true, 0, null, 1));
        _columnsSearchResult.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSearchResult.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, 1));
        _columnsSearchResult.put("isLive", new TableInfo.Column("isLive", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchResult = new TableInfo("search_result", _columnsSearchResult, _foreignKeysSearchResult, _indicesSearchResult);
        final TableInfo _existingSearchResult = TableInfo.read(_db, "search_result");
        if (! _infoSearchResult.equals(_existingSearchResult)) {
          return new RoomOpenHelper.ValidationResult(false, "search_result(com.jalvenex.data.db.entity.SearchResult).\n"
                  + " Expected:\n" + _infoSearchResult + "\n"
                  + " Found:\n" + _existingSearchResult);
        }
        final HashMap<String, TableInfo.Column> _columnsSubscriptionSection = new HashMap<String, TableInfo.Column>(3);
        // sectionId gets position 2 and sectionName position 1 because the CREATE statement keys
        // on (sectionName, sectionId). The order of put calls into this map has no effect on the
        // comparison.
        _columnsSubscriptionSection.put("sectionId", new TableInfo.Column("sectionId", "TEXT", true, 2, null, 1));
        _columnsSubscriptionSection.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 1, null, 1));
        _columnsSubscriptionSection.put("subscription_list", new TableInfo.Column("subscription_list", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubscriptionSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubscriptionSection = new TableInfo("subscription_section", _columnsSubscriptionSection, _foreignKeysSubscriptionSection, _indicesSubscriptionSection);
        final TableInfo _existingSubscriptionSection = TableInfo.read(_db, "subscription_section");
        if (! _infoSubscriptionSection.equals(_existingSubscriptionSection)) {
          return new RoomOpenHelper.ValidationResult(false, "subscription_section(com.jalvenex.data.db.entity.SubscriptionSection).\n"
                  + " Expected:\n" + _infoSubscriptionSection + "\n"
                  + " Found:\n" + _existingSubscriptionSection);
        }
        final HashMap<String, TableInfo.Column> _columnsLikedEpisode = new HashMap<String, TableInfo.Column>(8);
        _columnsLikedEpisode.put("uniqueSlug", new TableInfo.Column("uniqueSlug", "TEXT", true, 1, null, 1));
        _columnsLikedEpisode.put("albumSlug", new TableInfo.Column("albumSlug", "TEXT", true, 0, null, 1));
        _columnsLikedEpisode.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLikedEpisode.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsLikedEpisode.put("episodeNo", new TableInfo.Column("episodeNo", "INTEGER", true, 0, null, 1));
        _columnsLikedEpisode.put("durationHumanRead", new TableInfo.Column("durationHumanRead", "TEXT", true, 0, null, 1));
        _columnsLikedEpisode.put("imageUri", new TableInfo.Column("imageUri", "TEXT", true, 0, null, 1));
        _columnsLikedEpisode.put("hasLiked", new TableInfo.Column("hasLiked", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikedEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikedEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikedEpisode = new TableInfo("liked_episode", _columnsLikedEpisode, _foreignKeysLikedEpisode, _indicesLikedEpisode);
        final TableInfo _existingLikedEpisode = TableInfo.read(_db, "liked_episode");
        if (! _infoLikedEpisode.equals(_existingLikedEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "liked_episode(com.jalvenex.data.db.entity.LikedEpisode).\n"
                  + " Expected:\n" + _infoLikedEpisode + "\n"
                  + " Found:\n" + _existingLikedEpisode);
        }
        final HashMap<String, TableInfo.Column> _columnsHasSubscribe = new HashMap<String, TableInfo.Column>(2);
        // subscribe is NOT NULL with key position 1, as stated in the CREATE text. AUTOINCREMENT
        // itself is not one of the properties a Column records.
        _columnsHasSubscribe.put("subscribe", new TableInfo.Column("subscribe", "INTEGER", true, 1, null, 1));
        _columnsHasSubscribe.put("hasSubscribed", new TableInfo.Column("hasSubscribed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHasSubscribe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHasSubscribe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHasSubscribe = new TableInfo("has_subscribe", _columnsHasSubscribe, _foreignKeysHasSubscribe, _indicesHasSubscribe);
        final TableInfo _existingHasSubscribe = TableInfo.read(_db, "has_subscribe");
        if (! _infoHasSubscribe.equals(_existingHasSubscribe)) {
          return new RoomOpenHelper.ValidationResult(false, "has_subscribe(com.jalvenex.data.db.entity.HasSubscribe).\n"
                  + " Expected:\n" + _infoHasSubscribe + "\n"
                  + " Found:\n" + _existingHasSubscribe);
        }
        final HashMap<String, TableInfo.Column> _columnsUserComments = new HashMap<String, TableInfo.Column>(5);
        _columnsUserComments.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUserComments.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        _columnsUserComments.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
        _columnsUserComments.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        // dateTime is key position 2 after userId at position 1, so the key checked here is the
        // (userId, dateTime) pair.
        _columnsUserComments.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 2, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserComments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserComments = new TableInfo("user_comments", _columnsUserComments, _foreignKeysUserComments, _indicesUserComments);
        final TableInfo _existingUserComments = TableInfo.read(_db, "user_comments");
        if (! _infoUserComments.equals(_existingUserComments)) {
          return new RoomOpenHelper.ValidationResult(false, "user_comments(com.jalvenex.data.db.entity.UserComment).\n"
                  + " Expected:\n" + _infoUserComments + "\n"
                  + " Found:\n" + _existingUserComments);
        }
        final HashMap<String, TableInfo.Column> _columnsGuestUser = new HashMap<String, TableInfo.Column>(5);
        _columnsGuestUser.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsGuestUser.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
        // In guest_user, dateTime carries key position 0, unlike in user_comments, because only
        // userId keys this table.
        _columnsGuestUser.put("dateTime", new TableInfo.Column("dateTime", "INTEGER", true, 0, null, 1));
        _columnsGuestUser.put("isMute", new TableInfo.Column("isMute", "INTEGER", true, 0, null, 1));
        _columnsGuestUser.put("isBroadcaster", new TableInfo.Column("isBroadcaster", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuestUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuestUser = new TableInfo("guest_user", _columnsGuestUser, _foreignKeysGuestUser, _indicesGuestUser);
        final TableInfo _existingGuestUser = TableInfo.read(_db, "guest_user");
        if (! _infoGuestUser.equals(_existingGuestUser)) {
          return new RoomOpenHelper.ValidationResult(false, "guest_user(com.jalvenex.data.db.entity.GuestUser).\n"
                  + " Expected:\n" + _infoGuestUser + "\n"
                  + " Found:\n" + _existingGuestUser);
        }
        // The initial capacity of 31 equals the number of track columns declared in the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(31);
        _columnsTrack.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsTrack.put("trackNo", new TableInfo.Column("trackNo", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsTrack.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsTrack.put("mediaUri", new TableInfo.Column("mediaUri", "TEXT", true, 0, null, 1));
        _columnsTrack.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, 1));
        _columnsTrack.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsTrack.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, 1));
        // hasLiked is NOT NULL in track, whereas liked_episode declares its hasLiked as nullable;
        // each table is checked against its own flags.
        _columnsTrack.put("hasLiked", new TableInfo.Column("hasLiked", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("isDownloaded", new TableInfo.Column("isDownloaded", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, 1));
        _columnsTrack.put("album", new TableInfo.Column("album", "TEXT", false, 0, null, 1));
        _columnsTrack.put("albumSlug", new TableInfo.Column("albumSlug", "TEXT", false, 0, null, 1));
        _columnsTrack.put("albumUri", new TableInfo.Column("albumUri", "TEXT", false, 0, null, 1));
        _columnsTrack.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsTrack.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", false, 0, null, 1));
        _columnsTrack.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, 1));
        _columnsTrack.put("durationHumanRead", new TableInfo.Column("durationHumanRead", "TEXT", false, 0, null, 1));
        _columnsTrack.put("durationLong", new TableInfo.Column("durationLong", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("playHeadPos", new TableInfo.Column("playHeadPos", "INTEGER", false, 0, null, 1));
        _columnsTrack.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, 1));
        _columnsTrack.put("shortUrl", new TableInfo.Column("shortUrl", "TEXT", true, 0, null, 1));
        _columnsTrack.put("show_shortUrl", new TableInfo.Column("show_shortUrl", "TEXT", true, 0, null, 1));
        _columnsTrack.put("trackType", new TableInfo.Column("trackType", "TEXT", true, 0, null, 1));
        _columnsTrack.put("adEpisodeId", new TableInfo.Column("adEpisodeId", "TEXT", false, 0, null, 1));
        _columnsTrack.put("adEpisodeName", new TableInfo.Column("adEpisodeName", "TEXT", false, 0, null, 1));
        _columnsTrack.put("adTargetUrl", new TableInfo.Column("adTargetUrl", "TEXT", false, 0, null, 1));
        _columnsTrack.put("dolbyIcon", new TableInfo.Column("dolbyIcon", "TEXT", false, 0, null, 1));
        _columnsTrack.put("dolbyFavIcon", new TableInfo.Column("dolbyFavIcon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrack = new TableInfo("track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final TableInfo _existingTrack = TableInfo.read(_db, "track");
        // The name in this message points to a nested Track type in the player package rather than
        // the entity package. The string is used only for reporting.
        if (! _infoTrack.equals(_existingTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "track(com.jalvenex.player.IPlayer.Track).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        // Reached only after every table has matched. The null message signals that nothing needs
        // to be reported.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "70ba1ea2dc979b2ac16e903e6ed74ec0", "138efaf22488d1b1c10118c78c532269");
    // The context and file name come from the Room configuration, and the RoomOpenHelper becomes
    // the callback that receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory in the configuration chooses the SQLite helper implementation. This method only
    // returns that helper; the file itself is opened when a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Maps each DAO type returned by an accessor to the converter classes its implementation reports
   * needing. The key is the accessor's declared return type and the value comes from the class
   * that accessor builds; for example, imageAssetDao() returns CategoryStoreBase built as
   * ImageAssetDao, so CategoryStoreBase is paired with ImageAssetDao's list. A new accessor needs
   * an entry here with the same pairing.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryStoreBase.class, ImageAssetDao.getRequiredConverters());
    _typeConvertersMap.put(BannerDaoBase.class, BannerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChannelDao.class, ChannelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDaoBase.class, LanguageDao.getRequiredConverters());
    _typeConvertersMap.put(NotificationDaoBase.class, NotificationMessageDao.getRequiredConverters());
    _typeConvertersMap.put(SearchSectionDao.class, SearchSectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchResultDao.class, SearchResultDaoImpl.getRequiredConverters());
    // SectionDaoBase pairs with SubscriptionSectionDaoImpl, matching what subscriptionDao()
    // builds. SectionDao, a different type, pairs with SectionDaoImpl for sectionDao().
    _typeConvertersMap.put(SectionDaoBase.class, SubscriptionSectionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LikedEpisodeDaoBase.class, LikedEpisodeDao.getRequiredConverters());
    // SubscriptionDaoBase pairs with SubscriptionDaoImpl, the class subscribeDao() builds, not the
    // one built by subscriptionDao().
    _typeConvertersMap.put(SubscriptionDaoBase.class, SubscriptionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserCommentDao.class, UserCommentDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GuestUserDao.class, GuestUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PlayerDao.class, TrackDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Uses the same locking pattern and builds one GuestUserDaoImpl, whose converter list sits under
   * GuestUserDao in getRequiredTypeConverters.
   */
  @Override
  public GuestUserDao guestUserDao() {
    if (_guestUserDao != null) {
      return _guestUserDao;
    } else {
      synchronized(this) {
        if(_guestUserDao == null) {
          _guestUserDao = new GuestUserDaoImpl(this);
        }
        return _guestUserDao;
      }
    }
  }

  /**
   * Fills _iPlayerTrackDao with a TrackDaoImpl under the lock. The accessor name, field name and
   * class name differ, but they all refer to this single instance.
   */
  @Override
  public PlayerDao iPlayerDao() {
    if (_iPlayerTrackDao != null) {
      return _iPlayerTrackDao;
    } else {
      synchronized(this) {
        if(_iPlayerTrackDao == null) {
          _iPlayerTrackDao = new TrackDaoImpl(this);
        }
        return _iPlayerTrackDao;
      }
    }
  }

  /**
   * Builds an ImageAssetDao and returns it as CategoryStoreBase. Callers receive only that
   * interface type, and later calls return the same instance.
   */
  @Override
  public CategoryStoreBase imageAssetDao() {
    if (_imageAssetDao != null) {
      return _imageAssetDao;
    } else {
      synchronized(this) {
        if(_imageAssetDao == null) {
          _imageAssetDao = new ImageAssetDao(this);
        }
        return _imageAssetDao;
      }
    }
  }

  /**
   * Uses the same locking pattern and builds a LanguageDao, returned as LanguageDaoBase. Its
   * converters are registered under LanguageDaoBase.
   */
  @Override
  public LanguageDaoBase languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao(this);
        }
        return _languageDao;
      }
    }
  }

  /**
   * Builds a LikedEpisodeDao once under the lock and returns it as LikedEpisodeDaoBase on this and
   * every later call.
   */
  @Override
  public LikedEpisodeDaoBase likesDao() {
    if (_likesDao != null) {
      return _likesDao;
    } else {
      synchronized(this) {
        if(_likesDao == null) {
          _likesDao = new LikedEpisodeDao(this);
        }
        return _likesDao;
      }
    }
  }

  /**
   * Builds one NotificationMessageDao for this database. The double-checked null test keeps racing
   * callers from building two instances.
   */
  @Override
  public NotificationDaoBase notificationMessageDao() {
    if (_notificationMessageDao != null) {
      return _notificationMessageDao;
    } else {
      synchronized(this) {
        if(_notificationMessageDao == null) {
          _notificationMessageDao = new NotificationMessageDao(this);
        }
        return _notificationMessageDao;
      }
    }
  }

  /**
   * Uses the same locking pattern and builds a SearchResultDaoImpl, returned as SearchResultDao
   * and paired with that type in getRequiredTypeConverters.
   */
  @Override
  public SearchResultDao searchResultDao() {
    if (_searchResultDao != null) {
      return _searchResultDao;
    } else {
      synchronized(this) {
        if(_searchResultDao == null) {
          _searchResultDao = new SearchResultDaoImpl(this);
        }
        return _searchResultDao;
      }
    }
  }

  /**
   * searchSecDao fills _searchSectionDao with a SearchSectionDaoImpl. The shortened accessor name
   * is the one callers must use.
   */
  @Override
  public SearchSectionDao searchSecDao() {
    if (_searchSectionDao != null) {
      return _searchSectionDao;
    } else {
      synchronized(this) {
        if(_searchSectionDao == null) {
          _searchSectionDao = new SearchSectionDaoImpl(this);
        }
        return _searchSectionDao;
      }
    }
  }

  /**
   * Builds a SectionDaoImpl under the lock. This is separate from subscriptionDao(), which returns
   * SectionDaoBase built from another class.
   */
  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDaoImpl(this);
        }
        return _sectionDao;
      }
    }
  }

  /**
   * subscribeDao builds a SubscriptionDaoImpl. Despite the similar names, it is not the object
   * returned by subscriptionDao().
   */
  @Override
  public SubscriptionDaoBase subscribeDao() {
    if (_subscribeDao != null) {
      return _subscribeDao;
    } else {
      synchronized(this) {
        if(_subscribeDao == null) {
          _subscribeDao = new SubscriptionDaoImpl(this);
        }
        return _subscribeDao;
      }
    }
  }

  /**
   * subscriptionDao builds a SubscriptionSectionDaoImpl and returns it as SectionDaoBase, stored
   * in _subscriptionDao.
   */
  @Override
  public SectionDaoBase subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    } else {
      synchronized(this) {
        if(_subscriptionDao == null) {
          _subscriptionDao = new SubscriptionSectionDaoImpl(this);
        }
        return _subscriptionDao;
      }
    }
  }

  /**
   * Uses the same locking pattern and builds one UserCommentDaoImpl, returned as UserCommentDao.
   */
  @Override
  public UserCommentDao userCommentDao() {
    if (_userCommentDao != null) {
      return _userCommentDao;
    } else {
      synchronized(this) {
        if(_userCommentDao == null) {
          _userCommentDao = new UserCommentDaoImpl(this);
        }
        return _userCommentDao;
      }
    }
  }

  /**
   * Builds a UserDaoImpl once under the lock. Later calls return it from the fast path without
   * synchronising.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}
