/*
 * Maps `Section` objects to and from rows of the SQLite `section` table through Room's runtime
 * helpers. Writes go through prepared statements: batch insert that skips conflicting rows and
 * returns row ids, batch update matched on `sectionName` plus `sequence`, a table-wide delete, and
 * `replaceAll`, which wraps the superclass logic in one transaction. Reads are observable:
 * `observeAll` emits a Flow and `observeBySlug` a LiveData, and Room re-runs each query whenever
 * the `section` table is invalidated. Every path shares the one `database` handle and one
 * `Converters` instance, which turns the dashboard list into a string column and back.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalvenex.data.db.entity.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.converter.Converters;
import kotlinx.coroutines.flow.Flow;

/**
 * Every blocking write method here checks it is not inside a suspending transaction, except
 * `replaceAll`, then runs its statement between beginTransaction and endTransaction, so a thrown
 * exception rolls back the whole batch.
 */
public final class SectionDaoImpl extends SectionDao {

    /**
     * Supplies transactions, the invalidation tracker and query execution for every method; all
     * statements below are bound to it.
     */
    private final RoomDatabase database;

    /**
     * Prepared once in the constructor and reused by `insertAndReturnIds` for every row in a
     * batch.
     */
    private final EntityInsertionAdapter<Section> insertionAdapterOfSection;

    /**
     * Runs the UPDATE for `updateAll`; it binds twelve arguments per entity, ten new column values
     * followed by the two key values.
     */
    private final EntityDeletionOrUpdateAdapter<Section> updateAdapterOfSection;

    /**
     * Holds one compiled `DELETE FROM section` statement that `clearAll` borrows and returns on
     * each call.
     */
    private final SharedSQLiteStatement preparedStmtOfClearAll;

    /**
     * Serialises `dashboardList` for the `dashboard_list` column on write and parses it back on
     * read; the insert, update and both query callbacks all use this one instance.
     */
    private final Converters converters = new Converters();

    /**
     * Only builds the statement adapters; no SQL is compiled or executed here, since each adapter
     * produces its SQL from createQuery when Room first needs it.
     */
    public SectionDaoImpl(@NonNull RoomDatabase database) {
        this.database = database;
        // Placeholders are 1-based and follow the column list in createQuery, so a new column
        // needs a matching bind index here and in the SQL string.
        this.insertionAdapterOfSection = new EntityInsertionAdapter<Section>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Section section) {
                // Each nullable String column uses bindNull or bindString, because bindString does
                // not accept a null Java value.
                String sectionName = section.getSectionName();
                if (sectionName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sectionName);
                }
                // `sequence` is a primitive and is always bound as a long, with no null branch.
                statement.bindLong(2, section.getSequence());
                String title = section.getTitle();
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                String subTitle = section.getSubTitle();
                if (subTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, subTitle);
                }
                String uniqueSlug = section.getUniqueSlug();
                if (uniqueSlug == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, uniqueSlug);
                }
                String color = section.getColor();
                if (color == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, color);
                }
                String imageUrl = section.getImageUrl();
                if (imageUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, imageUrl);
                }
                String backgroundImageUrl = section.getBackgroundImageUrl();
                if (backgroundImageUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, backgroundImageUrl);
                }
                String backgroundImageMobileUrl = section.getBackgroundImageMobileUrl();
                if (backgroundImageMobileUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, backgroundImageMobileUrl);
                }
                // A null result from the converter is stored as SQL NULL; `fromDashboardList`
                // later receives that null when the row is read back.
                String dashboardList = SectionDaoImpl.this.converters.toDashboardString(section.getDashboardList());
                if (dashboardList == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, dashboardList);
                }
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR IGNORE means a row that breaks a uniqueness or key constraint is silently
                // skipped, not thrown, so the batch continues; for such a row the returned id is
                // -1.
                return "INSERT OR IGNORE INTO `section` (`sectionName`,`sequence`,`title`,`subTitle`,`uniqueSlug`,`color`,`imageUrl`,`backgroundImageUrl`,`backgroundImageMobileUrl`,`dashboard_list`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Delete adapter: constructed but not kept.
        new EntityDeletionOrUpdateAdapter<Section>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Section section) {
                String sectionName = section.getSectionName();
                if (sectionName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sectionName);
                }
                statement.bindLong(2, section.getSequence());
            }

            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM `section` WHERE `sectionName` = ? AND `sequence` = ?";
            }
        };
        // The update matches rows by the entity's own `sectionName` and `sequence`, so it can
        // rewrite the other columns but never moves a row to a different key.
        this.updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(database) {
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Section section) {
                String sectionName = section.getSectionName();
                if (sectionName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sectionName);
                }
                statement.bindLong(2, section.getSequence());
                String title = section.getTitle();
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }
                String subTitle = section.getSubTitle();
                if (subTitle == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, subTitle);
                }
                String uniqueSlug = section.getUniqueSlug();
                if (uniqueSlug == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, uniqueSlug);
                }
                String color = section.getColor();
                if (color == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, color);
                }
                String imageUrl = section.getImageUrl();
                if (imageUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, imageUrl);
                }
                String backgroundImageUrl = section.getBackgroundImageUrl();
                if (backgroundImageUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, backgroundImageUrl);
                }
                String backgroundImageMobileUrl = section.getBackgroundImageMobileUrl();
                if (backgroundImageMobileUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, backgroundImageMobileUrl);
                }
                String dashboardList = SectionDaoImpl.this.converters.toDashboardString(section.getDashboardList());
                if (dashboardList == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, dashboardList);
                }
                // The WHERE key is read again from the same entity, so positions 11 and 12 always
                // equal positions 1 and 2; a null name binds NULL here, and `sectionName = NULL`
                // matches no row.
                String keySectionName = section.getSectionName();
                if (keySectionName == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, keySectionName);
                }
                statement.bindLong(12, section.getSequence());
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR ABORT makes a constraint violation throw; inside `updateAll` that exception
                // skips setTransactionSuccessful, so updates already applied in the batch roll
                // back.
                return "UPDATE OR ABORT `section` SET `sectionName` = ?,`sequence` = ?,`title` = ?,`subTitle` = ?,`uniqueSlug` = ?,`color` = ?,`imageUrl` = ?,`backgroundImageUrl` = ?,`backgroundImageMobileUrl` = ?,`dashboard_list` = ? WHERE `sectionName` = ? AND `sequence` = ?";
            }
        };
        // SharedSQLiteStatement hands out one compiled statement at a time and recompiles only if
        // it is borrowed while already in use.
        this.preparedStmtOfClearAll = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM section";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Long> insertAndReturnIds(List<Section> list) {
        // Fails fast if called from within a coroutine-based transaction, where this blocking
        // transaction could deadlock on the connection.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned list lines up with the input order; for example, inserting three
            // sections where the second already conflicts gives ids like [7, -1, 8].
            List<Long> ids = this.insertionAdapterOfSection.insertAndReturnIdsList(list);
            // Without this flag, endTransaction in the finally block would roll back every
            // inserted row.
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateAll(@NonNull List<Section> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Binds and executes the UPDATE once per entity; an entity whose key matches no row
            // changes nothing and raises no error.
            this.updateAdapterOfSection.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flow<List<Section>> observeAll() {
        // The SQL has no placeholders, so the argument count is 0; the acquired query object is
        // held by the callable below for as long as the Flow lives.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `section`.`sectionName` AS `sectionName`, `section`.`sequence` AS `sequence`, `section`.`title` AS `title`, `section`.`subTitle` AS `subTitle`, `section`.`uniqueSlug` AS `uniqueSlug`, `section`.`color` AS `color`, `section`.`imageUrl` AS `imageUrl`, `section`.`backgroundImageUrl` AS `backgroundImageUrl`, `section`.`backgroundImageMobileUrl` AS `backgroundImageMobileUrl`, `section`.`dashboard_list` AS `dashboard_list` FROM section", 0);
        // The `section` table name registers an invalidation observer; any committed write to that
        // table re-runs call() and emits a fresh list, including an empty list when the table is
        // empty.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"section"}, new Callable<List<Section>>() {
            @Override
            public List<Section> call() throws Exception {
                // Runs on whatever dispatcher the Flow is collected on; `false` skips copying the
                // cursor into memory, and the null argument means the query cannot be cancelled
                // mid-read.
                Cursor cursor = DBUtil.query(SectionDaoImpl.this.database, query, false, null);
                try {
                    // Indices are looked up by column alias, so the order of columns in the SELECT
                    // does not matter; a missing column throws IllegalArgumentException.
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
                    int sequenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
                    int uniqueSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueSlug");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageUrl");
                    int backgroundImageMobileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageMobileUrl");
                    int dashboardListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dashboard_list");
                    // Pre-sizes the list to the row count so rows can be appended without
                    // resizing.
                    ArrayList sections = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String sectionName = cursor.isNull(sectionNameIndex) ? null : cursor.getString(sectionNameIndex);
                        // `sequence` has no null check; on Android a NULL integer column reads as
                        // 0.
                        int sequence = cursor.getInt(sequenceIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String subTitle = cursor.isNull(subTitleIndex) ? null : cursor.getString(subTitleIndex);
                        String uniqueSlug = cursor.isNull(uniqueSlugIndex) ? null : cursor.getString(uniqueSlugIndex);
                        String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String backgroundImageUrl = cursor.isNull(backgroundImageUrlIndex) ? null : cursor.getString(backgroundImageUrlIndex);
                        String backgroundImageMobileUrl = cursor.isNull(backgroundImageMobileUrlIndex) ? null : cursor.getString(backgroundImageMobileUrlIndex);
                        String dashboardList = cursor.isNull(dashboardListIndex) ? null : cursor.getString(dashboardListIndex);
                        // The raw `dashboard_list` text, or null, is handed to the converter, so a
                        // malformed stored string surfaces as whatever that converter does with
                        // it.
                        sections.add(new Section(sectionName, sequence, title, subTitle, uniqueSlug, color, imageUrl, backgroundImageUrl, backgroundImageMobileUrl, SectionDaoImpl.this.converters.fromDashboardList(dashboardList)));
                    }
                    return sections;
                } finally {
                    // Closing in finally releases the cursor even if a column lookup or conversion
                    // throws partway through.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same bound query is reused on every re-run, so it is returned to Room's pool
                // only once the callable itself is garbage-collected.
                query.release();
            }
        });
    }

    @Override
    public void clearAll() {
        // Same guard as the other blocking writes, checked before the shared statement is
        // borrowed.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.preparedStmtOfClearAll.acquire();
        this.database.beginTransaction();
        try {
            // Deletes every row in one statement; the row count it returns is discarded.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction and inside finally so the shared statement is returned
            // even when the delete throws; leaking it would force recompilation on later calls.
            this.preparedStmtOfClearAll.release(statement);
        }
    }

    @Override
    public void replaceAll(List<Section> list) {
        // No suspending-transaction guard is made here, unlike the other write methods.
        this.database.beginTransaction();
        try {
            // The superclass body runs inside this transaction, so observers see either the old
            // rows or the full replacement, never a half-done state; if it throws, all of its
            // changes roll back.
            super.replaceAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Section>> observeBySlug(String str) {
        // One placeholder for the name; `SELECT *` is used, so columns are again resolved by name
        // in call().
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM section where sectionName = ?", 1);
        // Binding NULL is allowed, but `sectionName = NULL` is never true in SQL, so a null
        // argument yields an empty list rather than rows with a null name.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // LiveData re-runs the query whenever `section` is invalidated while it has active
        // observers, delivering each new list on the main thread.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"section"}, false, new Callable<List<Section>>() {
            @Override
            public List<Section> call() throws Exception {
                String sectionName;
                String title;
                String subTitle;
                String uniqueSlug;
                String color;
                String imageUrl;
                String backgroundImageUrl;
                String backgroundImageMobileUrl;
                String dashboardList;
                Cursor cursor = DBUtil.query(SectionDaoImpl.this.database, query, false, null);
                try {
                    int sectionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sectionName");
                    int sequenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sequence");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int subTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subTitle");
                    int uniqueSlugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueSlug");
                    int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int backgroundImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageUrl");
                    int backgroundImageMobileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundImageMobileUrl");
                    int dashboardListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dashboard_list");
                    // Same mapping as in `observeAll`, written with explicit if/else branches;
                    // both build identical `Section` objects for the same row.
                    ArrayList sections = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        if (cursor.isNull(sectionNameIndex)) {
                            sectionName = null;
                        } else {
                            sectionName = cursor.getString(sectionNameIndex);
                        }
                        // A NULL `sequence` becomes 0 here as well, matching `observeAll`.
                        int sequence = cursor.getInt(sequenceIndex);
                        if (cursor.isNull(titleIndex)) {
                            title = null;
                        } else {
                            title = cursor.getString(titleIndex);
                        }
                        if (cursor.isNull(subTitleIndex)) {
                            subTitle = null;
                        } else {
                            subTitle = cursor.getString(subTitleIndex);
                        }
                        if (cursor.isNull(uniqueSlugIndex)) {
                            uniqueSlug = null;
                        } else {
                            uniqueSlug = cursor.getString(uniqueSlugIndex);
                        }
                        if (cursor.isNull(colorIndex)) {
                            color = null;
                        } else {
                            color = cursor.getString(colorIndex);
                        }
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        if (cursor.isNull(backgroundImageUrlIndex)) {
                            backgroundImageUrl = null;
                        } else {
                            backgroundImageUrl = cursor.getString(backgroundImageUrlIndex);
                        }
                        if (cursor.isNull(backgroundImageMobileUrlIndex)) {
                            backgroundImageMobileUrl = null;
                        } else {
                            backgroundImageMobileUrl = cursor.getString(backgroundImageMobileUrlIndex);
                        }
                        if (cursor.isNull(dashboardListIndex)) {
                            dashboardList = null;
                        } else {
                            dashboardList = cursor.getString(dashboardListIndex);
                        }
                        // Constructor argument order must match the ten columns above; swapping
                        // two String arguments would compile but put values in the wrong fields.
                        sections.add(new Section(sectionName, sequence, title, subTitle, uniqueSlug, color, imageUrl, backgroundImageUrl, backgroundImageMobileUrl, SectionDaoImpl.this.converters.fromDashboardList(dashboardList)));
                    }
                    return sections;
                } finally {
                    cursor.close();
                }
            }

            // Releases the single bound query only when the LiveData's callable is collected,
            // because every refresh re-executes that same object.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
