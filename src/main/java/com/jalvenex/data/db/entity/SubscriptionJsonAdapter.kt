/*
 * Reads and writes a Subscription as a JSON object through Moshi. Keys are matched by their
 * position in options. The three required strings go through stringAdapter with a null check,
 * while fullLanguage and category go through nullableStringAdapter and may be null or absent.
 * Unknown keys are skipped, and toJson writes all five keys in a fixed order.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {
    /**
     * Indices 0 to 4 here are the branch numbers used at 193, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueSlug", "title",
            "featuredImageUrl", "fullLanguage", "category")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uniqueSlug")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "fullLanguage")

    override fun fromJson(reader: JsonReader): Subscription {

      reader.beginObject()
      var uniqueSlug: String? = null
      var title: String? = null
      var featuredImageUrl: String? = null
      var fullLanguage: String? = null
      var category: String? = null
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> uniqueSlug = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
              1 -> title = stringAdapter.fromJson(reader)
                      ?: throw Util.unexpectedNull("title", "title", reader)
              2 -> featuredImageUrl = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("featuredImageUrl", "featuredImageUrl", reader)
              // There is no null check here: a JSON null, like a missing key, leaves fullLanguage
              // null and the Subscription is still built.
              3 -> fullLanguage = nullableStringAdapter.fromJson(reader)
              4 -> category = nullableStringAdapter.fromJson(reader)
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Both calls are needed: skipName drops the unmatched key and skipValue drops
                  // its whole value, including any nested object or array, so the loop resumes at
                  // the next key.
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Missing required keys are reported in argument order, so with both uniqueSlug and title
      // absent the error names uniqueSlug.
      return Subscription(uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader), title ?: throw Util.missingProperty("title", "title", reader), featuredImageUrl ?: throw Util.missingProperty("featuredImageUrl", "featuredImageUrl", reader), fullLanguage, category)
    }

    @Suppress("USELESS_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
    override fun toJson(writer: JsonWriter, value_: Subscription?) {
        val value_ = Objects.requireNonNull<Subscription>(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("featuredImageUrl")
        stringAdapter.toJson(writer, value_.featuredImageUrl)
        writer.name("fullLanguage")
        nullableStringAdapter.toJson(writer, value_.fullLanguage)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }

    override fun toString(): String {
      // Capacity 34 is 21 characters for "GeneratedJsonAdapter(", 12 for "Subscription" and 1 for
      // ")".
      return buildString(34) { append("GeneratedJsonAdapter(").append("Subscription").append(')') }
    }
}
