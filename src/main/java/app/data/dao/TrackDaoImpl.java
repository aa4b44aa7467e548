/*
 * Maps PlayerTrack objects to and from rows of the SQLite table track through Room. The
 * constructor builds four statement holders once over the supplied database: an insert adapter, a
 * delete-by-id adapter, an update-by-id adapter and a shared statement that empties the table.
 * Each write method runs one of them inside its own transaction and ends that transaction in a
 * finally block. The insert and update adapters bind the same 31 columns in the same order, and
 * observeAll reads them back by name. Booleans are stored as 0 or 1, and the track type enum is
 * stored as its name through the two private converters. Reads come back as LiveData that Room
 * reruns whenever the track table changes.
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

import com.jalvenex.player.ContentType2;
import com.jalvenex.player.PlayerModels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TrackDaoImpl extends PlayerDao {
  /**
   * The database that every statement is compiled against and every transaction is opened on; the
   * query callable in observeAll also reads through it.
   */
  private final RoomDatabase database;

  /**
   * Binds 31 values into the INSERT OR IGNORE statement; it is used only by insertAndReturnIds.
   */
  private final EntityInsertionAdapter<PlayerModels.PlayerTrack> insertAdapter;

  /**
   * Deletes by id only; none of the other columns of the passed track are bound.
   */
  private final EntityDeletionOrUpdateAdapter<PlayerModels.PlayerTrack> deleteAdapter;

  /**
   * Rewrites all 31 columns of the row whose id matches the track's id.
   */
  private final EntityDeletionOrUpdateAdapter<PlayerModels.PlayerTrack> updateAdapter;

  /**
   * Empties the whole track table; it is acquired and released around each deleteAll call.
   */
  private final SharedSQLiteStatement clearStatement;

  /**
   * Creates the four statement holders over the given database. Each one returns its SQL from
   * createQuery and fills its placeholders in bind, so the column list and the placeholder numbers
   * in each pair must stay in step.
   */
  public TrackDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<PlayerModels.PlayerTrack>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, such as a duplicate
        // key, instead of failing, and the existing row stays unchanged. The 31 placeholders match
        // the 31 listed columns in order.
        return "INSERT OR IGNORE INTO `track` (`id`,`trackNo`,`title`,`description`,`mediaUri`,`imageUri`,`language`,`likesCount`,`hasLiked`,`isDownloaded`,`artist`,`album`,`albumSlug`,`albumUri`,`category`,`categorySlug`,`commentCount`,`duration`,`durationHumanRead`,`durationLong`,`playHeadPos`,`datetime`,`isLive`,`shortUrl`,`show_shortUrl`,`trackType`,`adEpisodeId`,`adEpisodeName`,`adTargetUrl`,`dolbyIcon`,`dolbyFavIcon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder n takes the nth column of the INSERT list. Nullable object fields bind NULL
      // when absent, while trackNo, likesCount and datetime are primitives and are bound directly.
      @Override
      public void bind(SupportSQLiteStatement statement, PlayerModels.PlayerTrack entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getTrackNo());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getMediaUri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMediaUri());
        }
        if (entity.getImageUri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUri());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLanguage());
        }
        statement.bindLong(8, entity.getLikesCount());
        // Booleans are stored as integers: true binds 1 and false binds 0. observeAll turns any
        // nonzero value back into true.
        final int _tmp = entity.getHasLiked() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getArtist() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAlbum());
        }
        if (entity.getAlbumSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAlbumSlug());
        }
        if (entity.getAlbumUri() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAlbumUri());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCategory());
        }
        if (entity.getCategorySlug() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCategorySlug());
        }
        // commentCount, durationLong and playHeadPos are boxed numbers, so each gets a null check
        // and then binds as an integer; duration, by contrast, is stored as text.
        if (entity.getCommentCount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCommentCount());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getDuration());
        }
        if (entity.getDurationHumanRead() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDurationHumanRead());
        }
        if (entity.getDurationLong() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDurationLong());
        }
        if (entity.getPlayHeadPos() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getPlayHeadPos());
        }
        statement.bindLong(22, entity.getDatetime());
        final int _tmp_2 = entity.isLive() ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        if (entity.getShortUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getShortUrl());
        }
        if (entity.getShowShortUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getShowShortUrl());
        }
        // The enum goes through trackTypeToString, so Episode is stored as the text Episode and a
        // null type is stored as NULL. Any other constant throws IllegalArgumentException, which
        // aborts this bind and, with it, the surrounding transaction.
        final String _tmp_3 = TrackDaoImpl.this.trackTypeToString(entity.getTrackType());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_3);
        }
        if (entity.getAdEpisodeId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAdEpisodeId());
        }
        if (entity.getAdEpisodeName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAdEpisodeName());
        }
        if (entity.getAdTargetUrl() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getAdTargetUrl());
        }
        if (entity.getDolbyIcon() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDolbyIcon());
        }
        if (entity.getDolbyFavIcon() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDolbyFavIcon());
        }
      }
    };
    // Binds only the id, into placeholder 1. A track whose id is null binds NULL, and because id =
    // NULL is never true in SQL, nothing is deleted.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<PlayerModels.PlayerTrack>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `track` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PlayerModels.PlayerTrack entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlayerModels.PlayerTrack>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, including id, and the 32nd placeholder is the WHERE key. OR
        // ABORT makes a constraint violation throw and undo this statement.
        return "UPDATE OR ABORT `track` SET `id` = ?,`trackNo` = ?,`title` = ?,`description` = ?,`mediaUri` = ?,`imageUri` = ?,`language` = ?,`likesCount` = ?,`hasLiked` = ?,`isDownloaded` = ?,`artist` = ?,`album` = ?,`albumSlug` = ?,`albumUri` = ?,`category` = ?,`categorySlug` = ?,`commentCount` = ?,`duration` = ?,`durationHumanRead` = ?,`durationLong` = ?,`playHeadPos` = ?,`datetime` = ?,`isLive` = ?,`shortUrl` = ?,`show_shortUrl` = ?,`trackType` = ?,`adEpisodeId` = ?,`adEpisodeName` = ?,`adTargetUrl` = ?,`dolbyIcon` = ?,`dolbyFavIcon` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 31 bind exactly as in the insert adapter, and the id is bound again at
      // 32 for the WHERE clause. The row is therefore found by its id, and its id is set to that
      // same value.
      @Override
      public void bind(SupportSQLiteStatement statement, PlayerModels.PlayerTrack entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        statement.bindLong(2, entity.getTrackNo());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getMediaUri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMediaUri());
        }
        if (entity.getImageUri() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUri());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLanguage());
        }
        statement.bindLong(8, entity.getLikesCount());
        final int _tmp = entity.getHasLiked() ? 1 : 0;
        statement.bindLong(9, _tmp);
        final int _tmp_1 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        if (entity.getArtist() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getArtist());
        }
        if (entity.getAlbum() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAlbum());
        }
        if (entity.getAlbumSlug() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAlbumSlug());
        }
        if (entity.getAlbumUri() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAlbumUri());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCategory());
        }
        if (entity.getCategorySlug() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCategorySlug());
        }
        if (entity.getCommentCount() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getCommentCount());
        }
        if (entity.getDuration() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getDuration());
        }
        if (entity.getDurationHumanRead() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getDurationHumanRead());
        }
        if (entity.getDurationLong() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getDurationLong());
        }
        if (entity.getPlayHeadPos() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getPlayHeadPos());
        }
        statement.bindLong(22, entity.getDatetime());
        final int _tmp_2 = entity.isLive() ? 1 : 0;
        statement.bindLong(23, _tmp_2);
        if (entity.getShortUrl() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getShortUrl());
        }
        if (entity.getShowShortUrl() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getShowShortUrl());
        }
        final String _tmp_3 = TrackDaoImpl.this.trackTypeToString(entity.getTrackType());
        if (_tmp_3 == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, _tmp_3);
        }
        if (entity.getAdEpisodeId() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getAdEpisodeId());
        }
        if (entity.getAdEpisodeName() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getAdEpisodeName());
        }
        if (entity.getAdTargetUrl() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getAdTargetUrl());
        }
        if (entity.getDolbyIcon() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getDolbyIcon());
        }
        if (entity.getDolbyFavIcon() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getDolbyFavIcon());
        }
        // Second binding of the id, for the WHERE clause; a null id matches no row, so the update
        // changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getId());
        }
      }
    };
    // Statement for clearing the table (deleteAll).
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause and there are no placeholders, so every row of track is
        // removed.
        return "DELETE FROM track";
      }
    };
  }

  /**
   * Maps the enum to the text stored in the trackType column by constant name. stringToTrackType
   * must accept exactly these strings, so a new enum constant needs a case in both methods;
   * without one, writing that constant throws here.
   */
  private String trackTypeToString(ContentType2 _value) {
    if (_value == null) return null;
    switch (_value) {
      case Episode:
      return "Episode";
      case Advertisement:
      return "Advertisement";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of trackTypeToString: a null string gives a null type, and Episode and Advertisement
   * map to their constants. Any other text throws IllegalArgumentException from inside the
   * LiveData query, including a different letter case such as episode, since the String switch is
   * case-sensitive.
   */
  private ContentType2 stringToTrackType(String _value) {
    if (_value == null) return null;
    switch (_value) {
      case "Episode": 
      return ContentType2.Episode;
      case "Advertisement": 
      return ContentType2.Advertisement;
      default: {
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Inserts the list inside one transaction and returns one row id per input track, in list order.
   * If any bind throws, setTransactionSuccessful is skipped and endTransaction rolls back every
   * row of the batch.
   */
  @Override
  public List<Long> insertAndReturnIds(final List<PlayerModels.PlayerTrack> movies) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The insert adapter binds and executes the insert statement for each track in turn and
      // collects the resulting row ids.
      final List<Long> _result = this.insertAdapter.insertAndReturnIdsList(movies);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Runs the update statement once per track within one transaction, and the count of changed rows
   * is discarded. A track whose id matches no row changes nothing and is not inserted.
   */
  @Override
  public void updateAll(final List<PlayerModels.PlayerTrack> movies) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Each track binds all 32 placeholders. An OR ABORT failure throws out of the loop before
      // setTransactionSuccessful, so earlier updates in the list are rolled back as well.
      this.updateAdapter.handleMultiple(movies);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns LiveData of at most ten tracks, newest datetime first. The query runs on Room's query
   * executor while the LiveData is active and reruns each time Room reports that the track table
   * changed.
   */
  @Override
  public LiveData<List<PlayerModels.PlayerTrack>> observeAll() {
    final String _sql = "SELECT `track`.`id` AS `id`, `track`.`trackNo` AS `trackNo`, `track`.`title` AS `title`, `track`.`description` AS `description`, `track`.`mediaUri` AS `mediaUri`, `track`.`imageUri` AS `imageUri`, `track`.`language` AS `language`, `track`.`likesCount` AS `likesCount`, `track`.`hasLiked` AS `hasLiked`, `track`.`isDownloaded` AS `isDownloaded`, `track`.`artist` AS `artist`, `track`.`album` AS `album`, `track`.`albumSlug` AS `albumSlug`, `track`.`albumUri` AS `albumUri`, `track`.`category` AS `category`, `track`.`categorySlug` AS `categorySlug`, `track`.`commentCount` AS `commentCount`, `track`.`duration` AS `duration`, `track`.`durationHumanRead` AS `durationHumanRead`, `track`.`durationLong` AS `durationLong`, `track`.`playHeadPos` AS `playHeadPos`, `track`.`datetime` AS `datetime`, `track`.`isLive` AS `isLive`, `track`.`shortUrl` AS `shortUrl`, `track`.`show_shortUrl` AS `show_shortUrl`, `track`.`trackType` AS `trackType`, `track`.`adEpisodeId` AS `adEpisodeId`, `track`.`adEpisodeName` AS `adEpisodeName`, `track`.`adTargetUrl` AS `adTargetUrl`, `track`.`dolbyIcon` AS `dolbyIcon`, `track`.`dolbyFavIcon` AS `dolbyFavIcon` FROM track ORDER BY datetime DESC LIMIT 10";
    // The statement takes no arguments; it is created once and then reused by every rerun of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching the table name track ties refreshes to writes on that table; false means the query
    // is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"track"}, false, new Callable<List<PlayerModels.PlayerTrack>>() {
      @Override
      public List<PlayerModels.PlayerTrack> call() throws Exception {
        // A cursor is opened on each refresh and closed in the finally below, even if mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by column alias once per query rather than once per row; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTrackNo = CursorUtil.getColumnIndexOrThrow(_cursor, "trackNo");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfMediaUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUri");
          final int _cursorIndexOfImageUri = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
          final int _cursorIndexOfHasLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiked");
          final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfAlbumSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "albumSlug");
          final int _cursorIndexOfAlbumUri = CursorUtil.getColumnIndexOrThrow(_cursor, "albumUri");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySlug");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDurationHumanRead = CursorUtil.getColumnIndexOrThrow(_cursor, "durationHumanRead");
          final int _cursorIndexOfDurationLong = CursorUtil.getColumnIndexOrThrow(_cursor, "durationLong");
          final int _cursorIndexOfPlayHeadPos = CursorUtil.getColumnIndexOrThrow(_cursor, "playHeadPos");
          final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shortUrl");
          final int _cursorIndexOfShowShortUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "show_shortUrl");
          final int _cursorIndexOfTrackType = CursorUtil.getColumnIndexOrThrow(_cursor, "trackType");
          final int _cursorIndexOfAdEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "adEpisodeId");
          final int _cursorIndexOfAdEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, "adEpisodeName");
          final int _cursorIndexOfAdTargetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adTargetUrl");
          final int _cursorIndexOfDolbyIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dolbyIcon");
          final int _cursorIndexOfDolbyFavIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "dolbyFavIcon");
          // The list is sized by the cursor's row count, which the LIMIT caps at 10.
          final List<PlayerModels.PlayerTrack> _result = new ArrayList<PlayerModels.PlayerTrack>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayerModels.PlayerTrack _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpTrackNo;
            // trackNo, likesCount and datetime feed primitive constructor parameters, so they are
            // read without a null check.
            _tmpTrackNo = _cursor.getInt(_cursorIndexOfTrackNo);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpMediaUri;
            if (_cursor.isNull(_cursorIndexOfMediaUri)) {
              _tmpMediaUri = null;
            } else {
              _tmpMediaUri = _cursor.getString(_cursorIndexOfMediaUri);
            }
            final String _tmpImageUri;
            if (_cursor.isNull(_cursorIndexOfImageUri)) {
              _tmpImageUri = null;
            } else {
              _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
            }
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            final int _tmpLikesCount;
            _tmpLikesCount = _cursor.getInt(_cursorIndexOfLikesCount);
            final boolean _tmpHasLiked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasLiked);
            // Any nonzero integer counts as true, so a stored 2 reads back as true and a stored 0
            // as false.
            _tmpHasLiked = _tmp != 0;
            final boolean _tmpIsDownloaded;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
            _tmpIsDownloaded = _tmp_1 != 0;
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final String _tmpAlbumSlug;
            if (_cursor.isNull(_cursorIndexOfAlbumSlug)) {
              _tmpAlbumSlug = null;
            } else {
              _tmpAlbumSlug = _cursor.getString(_cursorIndexOfAlbumSlug);
            }
            final String _tmpAlbumUri;
            if (_cursor.isNull(_cursorIndexOfAlbumUri)) {
              _tmpAlbumUri = null;
            } else {
              _tmpAlbumUri = _cursor.getString(_cursorIndexOfAlbumUri);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategorySlug;
            if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
              _tmpCategorySlug = null;
            } else {
              _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
            }
            // Boxed numeric columns keep NULL as null instead of collapsing it to 0.
            final Integer _tmpCommentCount;
            if (_cursor.isNull(_cursorIndexOfCommentCount)) {
              _tmpCommentCount = null;
            } else {
              _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpDurationHumanRead;
            if (_cursor.isNull(_cursorIndexOfDurationHumanRead)) {
              _tmpDurationHumanRead = null;
            } else {
              _tmpDurationHumanRead = _cursor.getString(_cursorIndexOfDurationHumanRead);
            }
            final Long _tmpDurationLong;
            if (_cursor.isNull(_cursorIndexOfDurationLong)) {
              _tmpDurationLong = null;
            } else {
              _tmpDurationLong = _cursor.getLong(_cursorIndexOfDurationLong);
            }
            final Long _tmpPlayHeadPos;
            if (_cursor.isNull(_cursorIndexOfPlayHeadPos)) {
              _tmpPlayHeadPos = null;
            } else {
              _tmpPlayHeadPos = _cursor.getLong(_cursorIndexOfPlayHeadPos);
            }
            final long _tmpDatetime;
            _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
            final boolean _tmpIsLive;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_2 != 0;
            final String _tmpShortUrl;
            if (_cursor.isNull(_cursorIndexOfShortUrl)) {
              _tmpShortUrl = null;
            } else {
              _tmpShortUrl = _cursor.getString(_cursorIndexOfShortUrl);
            }
            final String _tmpShowShortUrl;
            if (_cursor.isNull(_cursorIndexOfShowShortUrl)) {
              _tmpShowShortUrl = null;
            } else {
              _tmpShowShortUrl = _cursor.getString(_cursorIndexOfShowShortUrl);
            }
            final ContentType2 _tmpTrackType;
            final String _tmp_3;
            // There is no isNull check here. stringToTrackType itself turns a null string into a
            // null type, and it throws on unknown text, which fails this refresh.
            _tmp_3 = _cursor.getString(_cursorIndexOfTrackType);
            _tmpTrackType = stringToTrackType(_tmp_3);
            final String _tmpAdEpisodeId;
            if (_cursor.isNull(_cursorIndexOfAdEpisodeId)) {
              _tmpAdEpisodeId = null;
            } else {
              _tmpAdEpisodeId = _cursor.getString(_cursorIndexOfAdEpisodeId);
            }
            final String _tmpAdEpisodeName;
            if (_cursor.isNull(_cursorIndexOfAdEpisodeName)) {
              _tmpAdEpisodeName = null;
            } else {
              _tmpAdEpisodeName = _cursor.getString(_cursorIndexOfAdEpisodeName);
            }
            final String _tmpAdTargetUrl;
            if (_cursor.isNull(_cursorIndexOfAdTargetUrl)) {
              _tmpAdTargetUrl = null;
            } else {
              _tmpAdTargetUrl = _cursor.getString(_cursorIndexOfAdTargetUrl);
            }
            final String _tmpDolbyIcon;
            if (_cursor.isNull(_cursorIndexOfDolbyIcon)) {
              _tmpDolbyIcon = null;
            } else {
              _tmpDolbyIcon = _cursor.getString(_cursorIndexOfDolbyIcon);
            }
            final String _tmpDolbyFavIcon;
            if (_cursor.isNull(_cursorIndexOfDolbyFavIcon)) {
              _tmpDolbyFavIcon = null;
            } else {
              _tmpDolbyFavIcon = _cursor.getString(_cursorIndexOfDolbyFavIcon);
            }
            // Arguments follow the constructor's parameter order, which matches the SELECT list.
            // Swapping two values of the same type here would still compile but would mix up the
            // fields.
            _item = new PlayerModels.PlayerTrack(_tmpId,_tmpTrackNo,_tmpTitle,_tmpDescription,_tmpMediaUri,_tmpImageUri,_tmpLanguage,_tmpLikesCount,_tmpHasLiked,_tmpIsDownloaded,_tmpArtist,_tmpAlbum,_tmpAlbumSlug,_tmpAlbumUri,_tmpCategory,_tmpCategorySlug,_tmpCommentCount,_tmpDuration,_tmpDurationHumanRead,_tmpDurationLong,_tmpPlayHeadPos,_tmpDatetime,_tmpIsLive,_tmpShortUrl,_tmpShowShortUrl,_tmpTrackType,_tmpAdEpisodeId,_tmpAdEpisodeName,_tmpAdTargetUrl,_tmpDolbyIcon,_tmpDolbyFavIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query statement is returned to Room only when this callable is finalized, because
      // every LiveData refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Deletes the row with this track's id in its own transaction. The delete count from handle is
   * discarded, so deleting an absent track silently does nothing.
   */
  @Override
  public void deleteTrack(final PlayerModels.PlayerTrack track) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.deleteAdapter.handle(track);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction, and observers of observeAll then refresh to an empty
   * list.
   */
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in the finally
    // after it ends. This lets the next call reuse the compiled statement even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = this.clearStatement.acquire();
    this.database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is ignored here.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.clearStatement.release(_stmt);
    }
  }

  /**
   * Returns an empty list because the enum mapping uses the private converter methods above rather
   * than separate converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
