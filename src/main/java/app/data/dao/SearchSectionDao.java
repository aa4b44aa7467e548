/*
 * Defines storage for search sections: observing every row as a Flow, clearing the table, and
 * replacing its contents.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.SearchSection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public abstract class SearchSectionDao implements EntityDao<SearchSection> {
    // SECTIONS
    abstract public Flow<List<SearchSection>> observeAll();

    public abstract void clearAll();

    /**
     * Clears before inserting so only the given sections remain.
     */
    public void replaceAll(List<SearchSection> sections) {
        // A null list fails here, before any row is deleted.
        Intrinsics.checkNotNullParameter(sections, "sections");

        clearAll();
        insertAndReturnIds(sections);
    }

}
