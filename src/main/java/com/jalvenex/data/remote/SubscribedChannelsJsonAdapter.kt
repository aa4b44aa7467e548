/*
 * Converts SubscribedChannels to and from a JSON object keyed title, uniqueSlug, featuredImageUrl
 * and shortUrl, routing every value through one String adapter. fromJson fills four nullable
 * locals while scanning the keys in any order, then builds the object only if all four were seen;
 * toJson writes them back in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribedChannelsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribedChannels>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "uniqueSlug",
      "featuredImageUrl", "shortUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): SubscribedChannels {
    var title: String? = null
    var uniqueSlug: String? = null
    var featuredImageUrl: String? = null
    var shortUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's position in options (0 for title through 3 for shortUrl), or -1 for an
      // unknown key. A duplicate key keeps the last value, and an explicit JSON null throws
      // instead of being stored.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug",
            "uniqueSlug", reader)
        2 -> featuredImageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
        3 -> shortUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortUrl",
            "shortUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so the matching missing-property error is
    // thrown here.
    return SubscribedChannels(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        uniqueSlug = uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader),
        featuredImageUrl = featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl",
            "featuredImageUrl", reader),
        shortUrl = shortUrl ?: throw Util.missingProperty("shortUrl", "shortUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubscribedChannels?) {
    // Callers that may pass null must wrap this adapter with nullSafe(), which writes a JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value.uniqueSlug)
    writer.name("featuredImageUrl")
    stringAdapter.toJson(writer, value.featuredImageUrl)
    writer.name("shortUrl")
    stringAdapter.toJson(writer, value.shortUrl)
    writer.endObject()
  }

  /**
   * 40 is the exact length of the result: 21 for the prefix, 18 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SubscribedChannels").append(')') }
}
