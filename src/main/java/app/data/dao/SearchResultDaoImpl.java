/*
 * Persists SearchResult records in the search_result table through Room. The constructor compiles
 * the insert, update and clear statements once, and each public method runs one of them in its own
 * transaction on the shared database handle. Inserts skip conflicting rows through INSERT OR
 * IGNORE, updates locate rows by uniqueSlug, and deleteAll empties the table.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvenex.data.db.entity.SearchResult;

import java.util.Collections;
import java.util.List;

public final class SearchResultDaoImpl extends SearchResultDao {
    /**
     * Database handle on which each write method opens and ends its transaction.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<SearchResult> __insertionAdapterOfSearchResult;

    private final EntityDeletionOrUpdateAdapter<SearchResult> __updateAdapterOfSearchResult;

    private final SharedSQLiteStatement __clearAllStatement_1;

    public SearchResultDaoImpl(RoomDatabase database) {
        super();
        this.__db = database;
        this.__insertionAdapterOfSearchResult = new EntityInsertionAdapter<SearchResult>(database) {

            @Override
            public String createQuery() {
                // Eight columns. The bind method below fills indexes 1 to 8 in exactly this order.
                return "INSERT OR IGNORE INTO `search_result` (`uniqueSlug`,`showSlug`,`showName`,`title`,`featuredImageUrl`,`type`,`language`,`isLive`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchResult entity) {
                // Each text field is checked for null and stored as SQL NULL in that case instead
                // of being bound as a string.
                if (entity.getUniqueSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUniqueSlug());
                }
                if (entity.getShowSlug() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getShowSlug());
                }
                if (entity.getShowName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShowName());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getFeaturedImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFeaturedImageUrl());
                }
                if (entity.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getType());
                }
                if (entity.getLanguage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLanguage());
                }
                // isLive is a nullable Boolean with three states: null is stored as NULL, true as
                // 1 and false as 0. isLive() is called twice, so both calls must agree.
                final Integer _tmp;
                if (entity.isLive() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLive() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
            }
        };
        // Deletion adapter is built but never kept
        new EntityDeletionOrUpdateAdapter<SearchResult>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `search_result` WHERE `uniqueSlug` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchResult entity) {
                if (entity.getUniqueSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUniqueSlug());
                }
            }
        };
        this.__updateAdapterOfSearchResult = new EntityDeletionOrUpdateAdapter<SearchResult>(database) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. updateAll then skips
                // setTransactionSuccessful, so the batch rolls back.
                return "UPDATE OR ABORT `search_result` SET `uniqueSlug` = ?,`showSlug` = ?,`showName` = ?,`title` = ?,`featuredImageUrl` = ?,`type` = ?,`language` = ?,`isLive` = ? WHERE `uniqueSlug` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchResult entity) {
                if (entity.getUniqueSlug() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUniqueSlug());
                }
                if (entity.getShowSlug() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getShowSlug());
                }
                if (entity.getShowName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getShowName());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTitle());
                }
                if (entity.getFeaturedImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFeaturedImageUrl());
                }
                if (entity.getType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getType());
                }
                if (entity.getLanguage() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getLanguage());
                }
                final Integer _tmp;
                if (entity.isLive() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.isLive() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                // Index 9 repeats uniqueSlug for the WHERE clause. A null uniqueSlug binds NULL,
                // and in SQL `uniqueSlug = NULL` matches no row, so such an entity updates
                // nothing.
                if (entity.getUniqueSlug() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getUniqueSlug());
                }
            }
        };
        this.__clearAllStatement_1 = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Has no WHERE clause, so every search_result row is removed.
                final String _query = "DELETE FROM search_result";
                return _query;
            }
        };
    }

    /**
     * Empty because every column is a string or the inline Boolean-to-integer value.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(List<SearchResult> t) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One id per input element, in order, with -1 for each row that OR IGNORE skipped.
            final List<Long> _result = __insertionAdapterOfSearchResult.insertAndReturnIdsList(t);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(List<SearchResult> searchResults) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Executes the UPDATE once per element inside the single transaction opened above.
            __updateAdapterOfSearchResult.handleMultiple(searchResults);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even when the delete throws.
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
}
