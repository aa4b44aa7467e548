package app.page

/**
 * Only pageSource is required; the other fields default to an empty string and also accept null.
 */
class PageParams(val pageSource: String, val title: String? = "", val campaign: String? = "", val medium: String? = "", val content: String? = "", val term: String? = "")
