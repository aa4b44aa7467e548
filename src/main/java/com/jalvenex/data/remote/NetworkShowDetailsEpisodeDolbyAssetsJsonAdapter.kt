/*
 * Converts NetworkShowDetailsEpisodeDolbyAssets to and from a JSON object with the keys name,
 * iconUrl and favIconUrl, all of them required strings. fromJson stores each value in a local as
 * its key appears, in any order, then checks that none is missing before building the object.
 * toJson writes the three keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkShowDetailsEpisodeDolbyAssetsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkShowDetailsEpisodeDolbyAssets>() {
  /**
   * The position of a key in this list is what selectName returns, so branches 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "iconUrl", "favIconUrl")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): NetworkShowDetailsEpisodeDolbyAssets {
    var name: String? = null
    var iconUrl: String? = null
    var favIconUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here. An absent key fails later, in the missing-property
        // checks.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
        2 -> favIconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("favIconUrl", "favIconUrl", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (name == null) throw Util.missingProperty("name", "name", reader)
    if (iconUrl == null) throw Util.missingProperty("iconUrl", "iconUrl", reader)
    if (favIconUrl == null) throw Util.missingProperty("favIconUrl", "favIconUrl", reader)
    return NetworkShowDetailsEpisodeDolbyAssets(name, iconUrl, favIconUrl)
  }

  override fun toJson(writer: JsonWriter, value: NetworkShowDetailsEpisodeDolbyAssets?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value.iconUrl)
    writer.name("favIconUrl")
    stringAdapter.toJson(writer, value.favIconUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkShowDetailsEpisodeDolbyAssets"})"
}
