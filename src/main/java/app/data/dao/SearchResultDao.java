/*
 * Adds a bulk delete to the shared entity-access contract for SearchResult records.
 */
package app.data.dao;

import com.jalvenex.data.db.entity.SearchResult;

public abstract class SearchResultDao implements EntityDao<SearchResult> {

    public abstract void deleteAll();

}
