/*
 * Converts between a JSON object and EpisodeResponse by streaming through Moshi's JsonReader and
 * JsonWriter. Field values are delegated to three child adapters, for nullable Int, nullable
 * String and List of NetworkEpisodeList, each looked up once from the Moshi instance at
 * construction. fromJson accepts keys in any order, ignores unknown ones, and leaves missing
 * fields at null or an empty list. toJson writes the four names in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for EpisodeResponse.
 */
class EpisodeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EpisodeResponse>() {
  /**
   * Indices in this list match the branches of the when in fromJson, so reordering the names would
   * assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "nextPage",
      "previousPage", "results")

  /**
   * The boxed Integer type is requested so that a JSON null comes back as a Kotlin null. The same
   * adapter serves both count and nextPage.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "previousPage")

  private val listOfNetworkEpisodeListAdapter: JsonAdapter<List<NetworkEpisodeList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkEpisodeList::class.java),
      emptySet(), "results")

  override fun fromJson(reader: JsonReader): EpisodeResponse {
    var count: Int? = null
    var nextPage: Int? = null
    var previousPage: String? = null
    var results: List<NetworkEpisodeList> = emptyList()
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, for example an extra "total" key, which
      // is then skipped together with its value.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader)
        1 -> nextPage = intAdapter.fromJson(reader)
        2 -> previousPage = stringAdapter.fromJson(reader)
        // An explicit JSON null for results is rejected, while an absent results key keeps the
        // empty default.
        3 -> results = listOfNetworkEpisodeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EpisodeResponse(
      count = count,
      nextPage = nextPage,
      previousPage = previousPage,
      results = results
    )
  }

  override fun toJson(writer: JsonWriter, value_: EpisodeResponse?) {
    // Callers that may pass null must wrap the adapter with nullSafe, which handles null before
    // this check is reached.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("nextPage")
    intAdapter.toJson(writer, value_.nextPage)
    writer.name("previousPage")
    stringAdapter.toJson(writer, value_.previousPage)
    writer.name("results")
    listOfNetworkEpisodeListAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EpisodeResponse").append(')') }
}
