/*
 * Converts entity lists to JSON text and back, using one Moshi List<T> adapter per entity type,
 * built once when the instance is created. Each pair writes with toJson and reads with fromJson. A
 * null column, or JSON that parses to null, reads back as an empty list rather than null.
 */
package app.data.converter

import com.jalvenex.data.db.entity.Dashboard
import com.jalvenex.data.db.entity.LanguagePreference
import com.jalvenex.data.db.entity.SearchItem
import com.jalvenex.data.db.entity.Subscription
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Turns the list columns of the Room tables (dashboard_list, search_item_list, subscription_list,
 * user_lang_list) into JSON text and back, through the entities' Moshi adapters. A NULL column
 * reads back as an empty list.
 */
class Converters {
    private val moshi = Moshi.Builder().build()

    /**
     * Builds the generic List<T> type at runtime, because a bare Class<T> carries no element type
     * and Moshi needs one to pick an adapter.
     */
    private fun <T> listAdapter(type: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, type))

    /**
     * Created at construction and reused by every conversion call.
     */
    private val dashboards = listAdapter(Dashboard::class.java)
    private val searchItems = listAdapter(SearchItem::class.java)
    private val subscriptions = listAdapter(Subscription::class.java)
    private val languages = listAdapter(LanguagePreference::class.java)

    fun toDashboardString(list: List<Dashboard>): String = dashboards.toJson(list)

    /**
     * Null input skips parsing; a null from fromJson also falls through to emptyList.
     */
    fun fromDashboardList(json: String?): List<Dashboard> = json?.let { dashboards.fromJson(it) } ?: emptyList()

    fun fromSearchItemList(list: List<SearchItem>): String = searchItems.toJson(list)

    fun toSearchItemList(json: String?): List<SearchItem> = json?.let { searchItems.fromJson(it) } ?: emptyList()

    fun fromSubscriptionList(list: List<Subscription>): String = subscriptions.toJson(list)

    fun toSubscriptionList(json: String?): List<Subscription> = json?.let { subscriptions.fromJson(it) } ?: emptyList()

    fun fromLanguageList(list: List<LanguagePreference>): String = languages.toJson(list)

    fun toLanguageList(json: String?): List<LanguagePreference> = json?.let { languages.fromJson(it) } ?: emptyList()
}
