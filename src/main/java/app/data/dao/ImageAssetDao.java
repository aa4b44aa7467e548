/*
 * Stores image_asset rows through Room. The constructor builds an insert adapter, an update
 * adapter and a shared delete-all statement once, and the write methods reuse them. Each write
 * runs inside its own transaction and commits only when setTransactionSuccessful is reached before
 * endTransaction, so an exception rolls the change back. observeCategories turns a query on the
 * same table into a Flow that Room re-runs whenever image_asset is written through this database.
 * saveCategories hands off to the base class but wraps that call in one transaction, so the writes
 * it makes commit or roll back together.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalvenex.data.db.entity.ImageAsset;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageAssetDao extends CategoryStoreBase {
   /**
    * Database that every adapter and statement below is bound to; it is also used for the
    * transaction calls and for the query in observeCategories.
    */
   private final RoomDatabase __db;
   private final androidx.room.EntityInsertionAdapter<ImageAsset> __insertionAdapterOfImageAsset;
   private final androidx.room.EntityDeletionOrUpdateAdapter<ImageAsset> __updateAdapterOfImageAsset;
   private final SharedSQLiteStatement __preparedStmtOfClearCategories;

   public ImageAssetDao(RoomDatabase __db) {
      this.__db = __db;
      // INSERT OR IGNORE skips a row that breaks a uniqueness constraint instead of failing the
      // whole batch, and Room reports -1 for that row.
      this.__insertionAdapterOfImageAsset = new androidx.room.EntityInsertionAdapter<ImageAsset>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `image_asset` (`id`,`logoUrl`,`headerDecorationUrl`,`backgroundImageUrl`,`platform`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ImageAsset value) {
            // Each nullable String is bound as SQL NULL instead of being passed to bindString. The
            // placeholder numbers follow the column order in the INSERT, from 1 for id to 5 for
            // platform.
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }

            if (value.getLogoUrl() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getLogoUrl());
            }

            if (value.getHeaderDecorationUrl() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getHeaderDecorationUrl());
            }

            if (value.getBackgroundImageUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getBackgroundImageUrl());
            }

            if (value.getPlatform() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getPlatform());
            }
         }
      };
      new androidx.room.EntityDeletionOrUpdateAdapter<ImageAsset>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `image_asset` WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ImageAsset value) {
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }
         }
      };
      // Matches the stored row by id and rewrites all five columns. An entity whose id is not in
      // the table changes nothing, and OR ABORT undoes this statement on a constraint violation.
      this.__updateAdapterOfImageAsset = new androidx.room.EntityDeletionOrUpdateAdapter<ImageAsset>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `image_asset` SET `id` = ?,`logoUrl` = ?,`headerDecorationUrl` = ?,`backgroundImageUrl` = ?,`platform` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, ImageAsset value) {
            if (value.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getId());
            }

            if (value.getLogoUrl() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getLogoUrl());
            }

            if (value.getHeaderDecorationUrl() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getHeaderDecorationUrl());
            }

            if (value.getBackgroundImageUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getBackgroundImageUrl());
            }

            if (value.getPlatform() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getPlatform());
            }

            // The id is bound a second time, at placeholder 6, for the WHERE clause. With id "a1"
            // the statement sets id to "a1" on the row whose id is "a1".
            if (value.getId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getId());
            }
         }
      };
      // Compiled once and handed out through acquire and release, so repeated clearCategories
      // calls reuse the same statement.
      this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM image_asset";
         }
      };
   }

   /**
    * No type converters are needed because every column is bound and read as a plain String.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<Long> insertAndReturnIds(List<ImageAsset> prequisites) {
      // Throws if called from inside a suspending Room transaction, where this blocking call is
      // not allowed. The result holds one row id per input entity in input order, with -1 for
      // ignored rows; an empty input gives an empty list.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> ids;
      try {
         ids = this.__insertionAdapterOfImageAsset.insertAndReturnIdsList(prequisites);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   @Override
   public void updateAll(List<ImageAsset> list) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handleMultiple runs the UPDATE once per entity, and the count of changed rows it
         // returns is dropped. An empty list still commits an empty transaction.
         this.__updateAdapterOfImageAsset.handleMultiple(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public kotlinx.coroutines.flow.Flow<ImageAsset> observeCategories() {
      // There is no ORDER BY, so when the table holds several rows, the one mapped below is
      // whichever row SQLite returns first.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `image_asset`.`id` AS `id`, `image_asset`.`logoUrl` AS `logoUrl`, `image_asset`.`headerDecorationUrl` AS `headerDecorationUrl`, `image_asset`.`backgroundImageUrl` AS `backgroundImageUrl`, `image_asset`.`platform` AS `platform` FROM image_asset", 0);
      // false means the read is not wrapped in a transaction. The table name array is what Room's
      // invalidation tracker watches to re-run the callable and emit again.
      return androidx.room.CoroutinesRoom.createFlow(this.__db, false, new String[]{"image_asset"}, new Callable<ImageAsset>() {
         @Override
         public ImageAsset call() throws Exception {
            // Passing false and null means no cursor copy and no cancellation signal.
            Cursor _cursor = androidx.room.util.DBUtil.query(ImageAssetDao.this.__db, _statement, false, null);

            try {
               int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfLogoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
               int _cursorIndexOfHeaderDecorationUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "headerDecorationUrl");
               int _cursorIndexOfBackgroundImageUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundImageUrl");
               int _cursorIndexOfPlatform = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
               ImageAsset _result = null;
               // Only the first row is read. On an empty table moveToFirst fails and the Flow
               // emits null.
               if (_cursor.moveToFirst()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpLogoUrl;
                  if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                     _tmpLogoUrl = null;
                  } else {
                     _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                  }

                  String _tmpHeaderDecorationUrl;
                  if (_cursor.isNull(_cursorIndexOfHeaderDecorationUrl)) {
                     _tmpHeaderDecorationUrl = null;
                  } else {
                     _tmpHeaderDecorationUrl = _cursor.getString(_cursorIndexOfHeaderDecorationUrl);
                  }

                  String _tmpBackgroundImageUrl;
                  if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) {
                     _tmpBackgroundImageUrl = null;
                  } else {
                     _tmpBackgroundImageUrl = _cursor.getString(_cursorIndexOfBackgroundImageUrl);
                  }

                  String _tmpPlatform;
                  if (_cursor.isNull(_cursorIndexOfPlatform)) {
                     _tmpPlatform = null;
                  } else {
                     _tmpPlatform = _cursor.getString(_cursorIndexOfPlatform);
                  }

                  _result = new ImageAsset(_tmpId, _tmpLogoUrl, _tmpHeaderDecorationUrl, _tmpBackgroundImageUrl, _tmpPlatform);
               }

               return _result;
            } finally {
               // The cursor is closed even when a lookup throws, for example getColumnIndexOrThrow
               // on a missing column.
               _cursor.close();
            }
         }

         @Override
         protected void finalize() {
            // The pooled query goes back to Room only when this callable is garbage-collected,
            // because the Flow may run it many times.
            _statement.release();
         }
      });
   }

   @Override
   public void clearCategories() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released in finally after
      // endTransaction, so the shared statement is returned even if the delete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfClearCategories.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfClearCategories.release(_stmt);
      }
   }

   @Override
   public void saveCategories(ImageAsset category) {
      // Opens the transaction here so every write made by the base saveCategories lands in one
      // commit. Any nested transaction started during that call takes effect only when this outer
      // one is marked successful.
      this.__db.beginTransaction();

      try {
         super.saveCategories(category);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public long insertAndReturnId(ImageAsset item) {
      // Single-entity form of insertAndReturnIds. It returns the new row id, or -1 when the insert
      // was ignored.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long id;
      try {
         id = this.__insertionAdapterOfImageAsset.insertAndReturnId(item);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return id;
   }
}
