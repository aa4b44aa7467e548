package com.jalvenex.vo

/** The kind of a search-home section, by the section type id the backend gives it. */
enum class SectionType(val id: Int) {
    Category(1),
    ChannelList(2);

    companion object : EnumCompanion<Int, SectionType>(values().associateBy(SectionType::id)) {
        /** The kind with [id], or null for a section the search home doesn't show. */
        fun fromId(id: Int): SectionType? = lookup(id)
    }
}
