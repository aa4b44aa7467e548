/*
 * Persists SearchSection records in the search_section table and exposes them as a Flow, using
 * Room statements compiled once in the constructor. Converters turns each section's list of
 * SearchItem values into one string on write and parses it back on read, so the whole list lives
 * in a single column. Updates locate rows by slug and sequence together, and inserts skip
 * conflicting rows. replaceAll runs the base clear-then-insert inside one transaction, so the
 * delete and the inserts commit or roll back together.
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

import app.data.converter.Converters;

import com.jalvenex.data.db.entity.SearchItem;
import com.jalvenex.data.db.entity.SearchSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class SearchSectionDaoImpl extends SearchSectionDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SearchSection> __insertionAdapterOfSearchSection;

    private final EntityDeletionOrUpdateAdapter<SearchSection> __updateAdapterOfSearchSection;

    private final SharedSQLiteStatement __clearAllStatement_1;

    /**
     * A single converter instance serves the insert and update binds and the read callable, so
     * both directions of the search_item_list column use the same format.
     */
    private final Converters converter = new Converters();

    public SearchSectionDaoImpl(RoomDatabase database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfSearchSection = new EntityInsertionAdapter<SearchSection>(database) {

            @Override
            public String createQuery() {
                // Seven columns. The bind method fills indexes 1 to 7 in this order, with the item
                // list at 7.
                return "INSERT OR IGNORE INTO `search_section` (`slug`,`sectionId`,`sectionName`,`sequence`,`title`,`subTitle`,`search_item_list`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchSection entity) {
                if (entity.getSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSlug());
                }
                // sectionId and sequence are primitive ints and are bound directly without a null
                // check.
                statement.bindLong(2, entity.getSectionId());
                if (entity.getSectionName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSectionName());
                }
                statement.bindLong(4, entity.getSequence());
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getSubTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSubTitle());
                }
                // The item list is serialized to one string. A null result is stored as NULL, and
                // on read that NULL is passed back to toSearchItemList.
                final String _tmp = converter.fromSearchItemList(entity.getSearchItemList());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
            }
        };
        // Deletion adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<SearchSection>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `search_section` WHERE `slug` = ? AND `sequence` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchSection entity) {
                if (entity.getSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSlug());
                }
                statement.bindLong(2, entity.getSequence());
            }
        };
        this.__updateAdapterOfSearchSection = new EntityDeletionOrUpdateAdapter<SearchSection>(database) {

            @Override
            public String createQuery() {
                // Rows are matched on slug and sequence together. For example, a section with slug
                // "a" and sequence 2 updates only the row ("a", 2).
                return "UPDATE OR ABORT `search_section` SET `slug` = ?,`sectionId` = ?,`sectionName` = ?,`sequence` = ?,`title` = ?,`subTitle` = ?,`search_item_list` = ? WHERE `slug` = ? AND `sequence` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchSection entity) {
                if (entity.getSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSlug());
                }
                statement.bindLong(2, entity.getSectionId());
                if (entity.getSectionName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getSectionName());
                }
                statement.bindLong(4, entity.getSequence());
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getSubTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getSubTitle());
                }
                final String _tmp = converter.fromSearchItemList(entity.getSearchItemList());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                // Indexes 8 and 9 repeat slug and sequence for the WHERE clause, so those two
                // columns are rewritten with their own values. A null slug matches no row because
                // `slug = NULL` is never true in SQL.
                if (entity.getSlug() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getSlug());
                }
                statement.bindLong(9, entity.getSequence());
            }
        };
        this.__clearAllStatement_1 = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_section";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(List<SearchSection> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per input element, in order, with -1 where OR IGNORE skipped a conflicting
            // row.
            final List<Long> _result = __insertionAdapterOfSearchSection.insertAndReturnIdsList(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<SearchSection> searchSections) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE once per element. Sections whose slug and sequence match no row are
            // left out silently.
            __updateAdapterOfSearchSection.handleMultiple(searchSections);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<SearchSection>> observeAll() {
        // With no WHERE or ORDER BY, every row is returned in whatever order SQLite produces. A
        // caller needing sequence order has to sort the result.
        final String _sql = "SELECT `search_section`.`slug` AS `slug`, `search_section`.`sectionId` AS `sectionId`, `search_section`.`sectionName` AS `sectionName`, `search_section`.`sequence` AS `sequence`, `search_section`.`title` AS `title`, `search_section`.`subTitle` AS `subTitle`, `search_section`.`search_item_list` AS `search_item_list` FROM search_section";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow re-runs the callable and emits a new list each time search_section is
        // invalidated. Passing false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"search_section"}, new Callable<List<SearchSection>>() {
            @Override
            public List<SearchSection> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
                    final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
                    final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
                    final int _cursorIndexOfSearchItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "search_item_list");
                    // The list is pre-sized to the row count so it does not regrow while rows are
                    // copied.
                    final List<SearchSection> _result = new ArrayList<SearchSection>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpSlug;
                        if (_cursor.isNull(_cursorIndexOfSlug)) {
                            _tmpSlug = null;
                        } else {
                            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        }
                        final int _tmpSectionId;
                        _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
                        final String _tmpSectionName;
                        if (_cursor.isNull(_cursorIndexOfSectionName)) {
                            _tmpSectionName = null;
                        } else {
                            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
                        }
                        final int _tmpSequence;
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpSubTitle;
                        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
                            _tmpSubTitle = null;
                        } else {
                            _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
                        }
                        final String _tmp;
                        // A NULL column becomes a null string, and that null is handed to the
                        // converter rather than skipped.
                        if (_cursor.isNull(_cursorIndexOfSearchItemList)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfSearchItemList);
                        }
                        final List<SearchItem> _tmpSearchItemList;
                        // Parses the stored string back into the item list, using the same
                        // converter that wrote it in the bind methods.
                        _tmpSearchItemList = converter.toSearchItemList(_tmp);
                        final SearchSection _item;
                        _item = new SearchSection(_tmpSlug, _tmpSectionId, _tmpSectionName, _tmpSequence, _tmpTitle, _tmpSubTitle, _tmpSearchItemList);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is reused by every re-run of call(), so it is released only
                // when the callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public void clearAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __clearAllStatement_1.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __clearAllStatement_1.release(_stmt);
        }
    }

    @Override
    public void replaceAll(List<SearchSection> sections) {
        // The base replaceAll calls clearAll and then insertAndReturnIds, and each opens its own
        // transaction that nests inside this one. If the insert throws, the earlier delete is
        // rolled back too and the old sections remain.
        __db.beginTransaction();
        try {
            super.replaceAll(sections);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
