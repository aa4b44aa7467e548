package com.jalvenex.vo

/** The kind of a dashboard section, by the section name the backend gives it. */
enum class ContentType(val apiValue: String) {
    ALBUM("album"),
    Episode("episode"),
    SPECIAL_SHOWS("special_shows"),
    LIVE_EPISODE("live_episode");

    companion object : EnumCompanion<String, ContentType>(values().associateBy(ContentType::apiValue)) {
        /** The kind named [value], or null for a name the app doesn't show. */
        fun fromValue(value: String?): ContentType? = values().firstOrNull { it.apiValue == value }
    }
}
