/*
 * Holds a query's columns, filter, selection, sort order, grouping and row limit.
 */
package db.query

class Query(
    val projection: Array<String>,
    val filter: Filter?,
    val selection: String? = null,
    val sortOrder: String? = null,
    val groupBy: String? = null,
    val limit: Int = -1
)
