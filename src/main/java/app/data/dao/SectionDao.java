/*
 * Defines Section storage: sections for one show slug as LiveData, all sections as a Flow,
 * clearing the table, and replacing its contents.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import com.jalvenex.data.db.entity.Section;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public abstract class SectionDao implements EntityDao<Section> {
    // SECTIONS
    public abstract LiveData<List<Section>> observeBySlug(String showSlug);

    abstract public Flow<List<Section>> observeAll();

    public abstract void clearAll();

    /**
     * Clears before inserting, so only the given sections remain; an empty list leaves the table
     * empty.
     */
    public void replaceAll(List<Section> sections) {
        Intrinsics.checkNotNullParameter(sections, "sections");

        clearAll();
        insertAndReturnIds(sections);
    }

}
