/*
 * Persists liked episodes in the liked_episode table through Room and streams the whole table as a
 * Flow of lists. The constructor builds the insert and update adapters and a shared delete-all
 * statement. Each write method reuses them inside its own transaction, which commits only when
 * setTransactionSuccessful runs before endTransaction. replaceAll puts the base class's
 * clear-then-insert under one outer transaction. The nullable hasLiked flag is written as 1, 0 or
 * NULL and read back as true, false or null.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalvenex.data.db.entity.LikedEpisode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LikedEpisodeDao extends LikedEpisodeDaoBase {
   private final RoomDatabase __db;
   private final androidx.room.EntityInsertionAdapter<LikedEpisode> __insertionAdapterOfLikedEpisode;
   private final androidx.room.EntityDeletionOrUpdateAdapter<LikedEpisode> __updateAdapterOfLikedEpisode;
   private final SharedSQLiteStatement __preparedStmtOfClearAll;

   public LikedEpisodeDao(RoomDatabase __db) {
      this.__db = __db;
      // Rows that break a uniqueness constraint are skipped instead of aborting the batch, and the
      // insert calls report them as -1.
      this.__insertionAdapterOfLikedEpisode = new androidx.room.EntityInsertionAdapter<LikedEpisode>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `liked_episode` (`uniqueSlug`,`albumSlug`,`title`,`description`,`episodeNo`,`durationHumanRead`,`imageUri`,`hasLiked`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, LikedEpisode value) {
            if (value.getUniqueSlug() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getUniqueSlug());
            }

            if (value.getAlbumSlug() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getAlbumSlug());
            }

            if (value.getTitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getTitle());
            }

            if (value.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getDescription());
            }

            // episodeNo is a primitive int, so it is always bound and never stored as NULL.
            statement.bindLong(5, (long)value.getEpisodeNo());
            if (value.getDurationHumanRead() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDurationHumanRead());
            }

            if (value.getImageUri() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getImageUri());
            }

            // hasLiked is a nullable Boolean: true becomes 1, false becomes 0, and null stays
            // NULL, so an unknown value is kept apart from a not-liked one.
            Integer _tmp;
            if (value.getHasLiked() == null) {
               _tmp = null;
            } else {
               _tmp = value.getHasLiked() ? 1 : 0;
            }

            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)_tmp);
            }

         }
      };
      new androidx.room.EntityDeletionOrUpdateAdapter<LikedEpisode>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `liked_episode` WHERE `uniqueSlug` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, LikedEpisode value) {
            if (value.getUniqueSlug() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getUniqueSlug());
            }
         }
      };
      // Finds the row by uniqueSlug and rewrites all eight columns. An episode whose slug is not
      // stored changes nothing, and OR ABORT undoes the statement on a constraint violation.
      this.__updateAdapterOfLikedEpisode = new androidx.room.EntityDeletionOrUpdateAdapter<LikedEpisode>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `liked_episode` SET `uniqueSlug` = ?,`albumSlug` = ?,`title` = ?,`description` = ?,`episodeNo` = ?,`durationHumanRead` = ?,`imageUri` = ?,`hasLiked` = ? WHERE `uniqueSlug` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, LikedEpisode value) {
            if (value.getUniqueSlug() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getUniqueSlug());
            }

            if (value.getAlbumSlug() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getAlbumSlug());
            }

            if (value.getTitle() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getTitle());
            }

            if (value.getDescription() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getDescription());
            }

            statement.bindLong(5, (long)value.getEpisodeNo());
            if (value.getDurationHumanRead() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getDurationHumanRead());
            }

            if (value.getImageUri() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getImageUri());
            }

            Integer _tmp;
            if (value.getHasLiked() == null) {
               _tmp = null;
            } else {
               _tmp = value.getHasLiked() ? 1 : 0;
            }

            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, (long)_tmp);
            }

            // uniqueSlug is bound a second time, at placeholder 9, for the WHERE clause; the first
            // eight placeholders follow the SET order.
            if (value.getUniqueSlug() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, value.getUniqueSlug());
            }

         }
      };
      // Compiled once; clearAll borrows and returns it through acquire and release.
      this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM liked_episode";
         }
      };
   }

   /**
    * Empty because the Boolean is converted inline, so no type converter class is required.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<Long> insertAndReturnIds(List<LikedEpisode> prequisites) {
      // Throws if called inside a suspending Room transaction. Returns one row id per input
      // episode in input order, with -1 for a skipped row; an empty list yields an empty result.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> ids;
      try {
         ids = this.__insertionAdapterOfLikedEpisode.insertAndReturnIdsList(prequisites);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   @Override
   public void updateAll(List<LikedEpisode> list) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // Runs the UPDATE for each episode; the total of changed rows is not used.
         this.__updateAdapterOfLikedEpisode.handleMultiple(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public kotlinx.coroutines.flow.Flow<List<LikedEpisode>> observeAll() {
      // There is no WHERE and no ORDER BY, so every row is emitted in whatever order SQLite
      // returns them.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `liked_episode`.`uniqueSlug` AS `uniqueSlug`, `liked_episode`.`albumSlug` AS `albumSlug`, `liked_episode`.`title` AS `title`, `liked_episode`.`description` AS `description`, `liked_episode`.`episodeNo` AS `episodeNo`, `liked_episode`.`durationHumanRead` AS `durationHumanRead`, `liked_episode`.`imageUri` AS `imageUri`, `liked_episode`.`hasLiked` AS `hasLiked` FROM liked_episode", 0);
      // Room re-runs the callable and emits a new list whenever liked_episode is written through
      // this database. false means the read is not wrapped in a transaction.
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"liked_episode"}, new Callable<List<LikedEpisode>>() {
         @Override
         public List<LikedEpisode> call() throws Exception {
            // No cursor copy and no cancellation signal are used.
            Cursor _cursor = androidx.room.util.DBUtil.query(LikedEpisodeDao.this.__db, _statement, false, null);

            List<LikedEpisode> likedEpisodes;
            try {
               int _cursorIndexOfUniqueSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueSlug");
               int _cursorIndexOfAlbumSlug = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "albumSlug");
               int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
               int _cursorIndexOfEpisodeNo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "episodeNo");
               int _cursorIndexOfDurationHumanRead = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "durationHumanRead");
               int _cursorIndexOfImageUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "imageUri");
               int _cursorIndexOfHasLiked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasLiked");
               // Presized to the row count. An empty table emits an empty list, not null.
               List<LikedEpisode> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpUniqueSlug;
                  if (_cursor.isNull(_cursorIndexOfUniqueSlug)) {
                     _tmpUniqueSlug = null;
                  } else {
                     _tmpUniqueSlug = _cursor.getString(_cursorIndexOfUniqueSlug);
                  }

                  String _tmpAlbumSlug;
                  if (_cursor.isNull(_cursorIndexOfAlbumSlug)) {
                     _tmpAlbumSlug = null;
                  } else {
                     _tmpAlbumSlug = _cursor.getString(_cursorIndexOfAlbumSlug);
                  }

                  String _tmpTitle;
                  if (_cursor.isNull(_cursorIndexOfTitle)) {
                     _tmpTitle = null;
                  } else {
                     _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                  }

                  String _tmpDescription;
                  if (_cursor.isNull(_cursorIndexOfDescription)) {
                     _tmpDescription = null;
                  } else {
                     _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                  }

                  // Read without a null check, matching the primitive int binding on write.
                  int _tmpEpisodeNo = _cursor.getInt(_cursorIndexOfEpisodeNo);
                  String _tmpDurationHumanRead;
                  if (_cursor.isNull(_cursorIndexOfDurationHumanRead)) {
                     _tmpDurationHumanRead = null;
                  } else {
                     _tmpDurationHumanRead = _cursor.getString(_cursorIndexOfDurationHumanRead);
                  }

                  String _tmpImageUri;
                  if (_cursor.isNull(_cursorIndexOfImageUri)) {
                     _tmpImageUri = null;
                  } else {
                     _tmpImageUri = _cursor.getString(_cursorIndexOfImageUri);
                  }

                  Boolean _tmpHasLiked;
                  Integer _tmp;
                  // hasLiked is decoded in two steps: NULL becomes null, 0 becomes false, and any
                  // other value, for example 2, becomes true.
                  if (_cursor.isNull(_cursorIndexOfHasLiked)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(_cursorIndexOfHasLiked);
                  }

                  if (_tmp == null) {
                     _tmpHasLiked = null;
                  } else {
                     _tmpHasLiked = _tmp != 0;
                  }

                  _result.add(new LikedEpisode(_tmpUniqueSlug, _tmpAlbumSlug, _tmpTitle, _tmpDescription, _tmpEpisodeNo, _tmpDurationHumanRead, _tmpImageUri, _tmpHasLiked));
               }

               likedEpisodes = _result;
            } finally {
               // Closed in finally so that a missing column reported by getColumnIndexOrThrow does
               // not leak the cursor.
               _cursor.close();
            }

            return likedEpisodes;
         }

         @Override
         protected void finalize() {
            // The pooled query goes back to Room only when this callable is garbage-collected,
            // because the Flow runs it again on each change.
            _statement.release();
         }
      });
   }

   @Override
   public void clearAll() {
      this.__db.assertNotSuspendingTransaction();
      // Acquired before the transaction begins and released in finally after it ends, so the
      // shared statement is returned even when the delete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClearAll.release(_stmt);
      }
   }

   @Override
   public void replaceAll(List<LikedEpisode> likes) {
      // Outer transaction around the base clearAll and insertAndReturnIds, whose own transactions
      // nest inside it. Both steps commit together, so collectors of observeAll see either the old
      // list or the new one, and a failed insert also brings back the deleted likes. Example:
      // likes a and b replaced with [c] leaves only c.
      this.__db.beginTransaction();

      try {
         super.replaceAll(likes);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }
}
