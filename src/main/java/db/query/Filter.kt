package db.query

/** A query's WHERE clause: the selection with its `?` placeholders and the values bound to them. */
class Filter(val selection: String, val selectionArgs: Array<String>)
