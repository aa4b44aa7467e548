/*
 * Reads and writes SearchResponse as JSON through Moshi's streaming API. fromJson walks the object
 * once, sending each known key by its options index to a list, string or sectionType adapter and
 * keeping the results in nullable locals. Once the object closes, it checks the required values
 * and builds the response. toJson writes all four keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<com.jalvenex.data.remote.SearchResponse>() {


    /**
     * The order sets the index that selectName returns: items is 0, name 1, sectionType 2 and
     * subtitle 3, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(

        "items",

        "name",

        "sectionType",

        "subtitle",

    )


    /**
     * This is built from a parameterized List type so Moshi can choose an element adapter for
     * NetworkSearchItem.
     */
    private val searchItemsAdapter: JsonAdapter<List<NetworkSearchItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            NetworkSearchItem::class.java,
        ),
        emptySet(),
        "items",
    )


    /**
     * This adapter is shared by both name and subtitle.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")


    private val sectionTypeAdapter: JsonAdapter<NetworkSearchSectionType?> =
        moshi.adapter(NetworkSearchSectionType::class.java, emptySet(), "sectionType")


    override fun fromJson(reader: JsonReader): com.jalvenex.data.remote.SearchResponse {
        var searchItems: List<NetworkSearchItem>? = null
        var searchName: String? = null
        var searchSectionType: NetworkSearchSectionType? = null
        var searchSubtitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> searchItems = searchItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)

                1 -> searchName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                // sectionType is optional, so a null value and a missing key both leave it null
                // without an error.
                2 -> searchSectionType = sectionTypeAdapter.fromJson(reader)

                3 -> searchSubtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned for the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent required key is reported here through missingProperty. An explicit null was
        // already rejected in the loop through unexpectedNull.
        return com.jalvenex.data.remote.SearchResponse(

            items =
                searchItems ?: throw Util.missingProperty("items", "items", reader),

            name =
                searchName ?: throw Util.missingProperty("name", "name", reader),

            sectionType =

                    searchSectionType,

            subtitle =
                searchSubtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),

        )
    }

    override fun toJson(writer: JsonWriter, value: com.jalvenex.data.remote.SearchResponse?) {
        // Null is rejected here, so callers that need null output wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        searchItemsAdapter.toJson(writer, value.items)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sectionType")
        sectionTypeAdapter.toJson(writer, value.sectionType)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter("+"SearchResponse"+")"
}
