/*
 * Persists language rows through Room and exposes the active ones as LiveData. The constructor
 * builds an insert adapter, an update adapter and a shared delete-all statement, which the write
 * methods reuse. Each write runs in its own transaction that commits only once
 * setTransactionSuccessful runs. replaceAll wraps the base class's clear-then-insert in an outer
 * transaction, so both steps commit or roll back together. observeActive re-runs its query
 * whenever the language table is written through this database and posts the mapped list.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.jalvenex.data.db.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LanguageDao extends LanguageDaoBase {
   private final RoomDatabase __db;
   private final androidx.room.EntityInsertionAdapter<Language> __insertionAdapterOfLanguage;
   private final androidx.room.EntityDeletionOrUpdateAdapter<Language> __updateAdapterOfLanguage;
   private final SharedSQLiteStatement __preparedStmtOfClearAll;

   public LanguageDao(RoomDatabase __db) {
      this.__db = __db;
      // Rows that break a uniqueness constraint are skipped instead of failing the whole list, and
      // each skipped row is reported as -1.
      this.__insertionAdapterOfLanguage = new androidx.room.EntityInsertionAdapter<Language>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `language` (`key`,`value`,`displayName`,`sequence`,`isActive`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Language value) {
            if (value.getKey() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getKey());
            }

            if (value.getValue() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getValue());
            }

            if (value.getDisplayName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getDisplayName());
            }

            // sequence is a nullable Integer, so a missing value is stored as NULL rather than 0.
            Integer sequence = value.sequence;
            if (sequence == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, sequence.intValue());
            }

            // isActive is stored as 1 or 0, which is what the isActive = 1 filter in observeActive
            // relies on.
            statement.bindLong(5, value.isActive ? 1L : 0L);
         }
      };
      new androidx.room.EntityDeletionOrUpdateAdapter<Language>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `language` WHERE `key` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Language value) {
            if (value.getKey() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getKey());
            }
         }
      };
      // Rows are matched by key and every column is rewritten. The key is bound again at
      // placeholder 6 for the WHERE clause, and a language whose key is not stored updates
      // nothing.
      this.__updateAdapterOfLanguage = new androidx.room.EntityDeletionOrUpdateAdapter<Language>(__db) {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `language` SET `key` = ?,`value` = ?,`displayName` = ?,`sequence` = ?,`isActive` = ? WHERE `key` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Language value) {
            if (value.getKey() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, value.getKey());
            }

            if (value.getValue() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, value.getValue());
            }

            if (value.getDisplayName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getDisplayName());
            }

            Integer sequence = value.sequence;
            if (sequence == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, sequence.intValue());
            }

            statement.bindLong(5, value.isActive ? 1L : 0L);
            if (value.getKey() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getKey());
            }
         }
      };
      // Shared compiled statement that clearAll borrows and returns through acquire and release.
      this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM language";
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public List<Long> insertAndReturnIds(List<Language> prequisites) {
      // Fails fast when called inside a suspending Room transaction. Returns one row id per input
      // language in input order; an empty list gives an empty result.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      List<Long> ids;
      try {
         ids = this.__insertionAdapterOfLanguage.insertAndReturnIdsList(prequisites);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return ids;
   }

   @Override
   public void updateAll(List<Language> list) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // The changed-row count returned by handleMultiple is dropped.
         this.__updateAdapterOfLanguage.handleMultiple(list);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public void clearAll() {
      this.__db.assertNotSuspendingTransaction();
      // Acquired before the transaction and released in finally after it ends, so the shared
      // statement is returned even if the delete throws.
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
   public void replaceAll(List<Language> languages) {
      // The base clearAll and insertAndReturnIds each begin a nested transaction, and nothing they
      // do is committed until this outer one is marked successful. Observers therefore never see
      // the empty table between delete and insert, and a failing insert also restores the deleted
      // rows. Example: replacing rows en and de with [fr] leaves only fr.
      this.__db.beginTransaction();

      try {
         super.replaceAll(languages);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   @Override
   public LiveData<List<Language>> observeActive() {
      // Keeps active rows except the one keyed 'all'. With rows (all, active), (en, active) and
      // (de, inactive), only en is returned. There is no ORDER BY, so sequence does not order the
      // list.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `language`.`key` AS `key`, `language`.`value` AS `value`, `language`.`displayName` AS `displayName`, `language`.`sequence` AS `sequence`, `language`.`isActive` AS `isActive` FROM language WHERE isActive = 1 and `key` != 'all'", 0);
      // The invalidation tracker re-runs the callable when the language table changes; false means
      // the read is not wrapped in a transaction.
      return this.__db.getInvalidationTracker().createLiveData(new String[]{"language"}, false, new Callable<List<Language>>() {
         @Override
         public List<Language> call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(LanguageDao.this.__db, _statement, false, null);

            List<Language> languages;
            try {
               int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "key");
               int _cursorIndexOfValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "value");
               int _cursorIndexOfDisplayName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
               int _cursorIndexOfSequence = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
               int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
               // Presized to the row count. An empty result is an empty list, never null.
               List<Language> _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  String _tmpKey;
                  if (_cursor.isNull(_cursorIndexOfKey)) {
                     _tmpKey = null;
                  } else {
                     _tmpKey = _cursor.getString(_cursorIndexOfKey);
                  }

                  String _tmpValue;
                  if (_cursor.isNull(_cursorIndexOfValue)) {
                     _tmpValue = null;
                  } else {
                     _tmpValue = _cursor.getString(_cursorIndexOfValue);
                  }

                  String _tmpDisplayName;
                  if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                     _tmpDisplayName = null;
                  } else {
                     _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                  }

                  Integer _tmpSequence;
                  if (_cursor.isNull(_cursorIndexOfSequence)) {
                     _tmpSequence = null;
                  } else {
                     // Reads sequence back as null when the column is NULL, which keeps the
                     // distinction the insert made.
                     _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                  }

                  // Any non-zero stored value maps to true.
                  boolean _tmpIsActive = _cursor.getInt(_cursorIndexOfIsActive) != 0;
                  _result.add(new Language(_tmpKey, _tmpValue, _tmpDisplayName, _tmpSequence, _tmpIsActive));
               }

               languages = _result;
            } finally {
               _cursor.close();
            }

            return languages;
         }

         @Override
         protected void finalize() {
            // The pooled query goes back to Room only when the callable is garbage-collected,
            // because the LiveData may run it many times.
            _statement.release();
         }
      });
   }
}
