/*
 * Converts LorriNoResponse to and from a JSON object with the keys count, next, previous and
 * results, passing each value to an adapter obtained from the supplied Moshi. fromJson collects
 * the four values in locals and records in a bit mask whether results appeared. It then either
 * calls the constructor directly or, reflectively, the defaults constructor, so that a missing
 * results takes its default. The reflected constructor is cached in a field shared by all calls.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LorriNoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LorriNoResponse>() {
  /**
   * The index of each name here is what selectName returns, so the when branches in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "next", "previous",
      "results")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "next")

  private val listOfNetworkLorriNoResultAdapter:
      JsonAdapter<List<NetworkLorriNoResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NetworkLorriNoResult::class.java),
      emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<LorriNoResponse>? = null

  override fun fromJson(reader: JsonReader): LorriNoResponse {
    var count: Int? = null
    var next: String? = null
    var previous: String? = null
    var results: List<NetworkLorriNoResult>? = null
    // All bits start set. Only bit 3, for the fourth parameter results, is ever cleared, and only
    // once a non-null results has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count = intAdapter.fromJson(reader)
        }
        1 -> {
          next = stringAdapter.fromJson(reader)
        }
        2 -> {
          previous = stringAdapter.fromJson(reader)
        }
        3 -> {
          results = listOfNetworkLorriNoResultAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("results", "results", reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with bit 3 cleared, meaning results was read. For example, JSON without
    // results leaves mask0 at -1, so the else branch passes -1 and the constructor supplies the
    // default for results. Count, next and previous pass through as read, or null when absent.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LorriNoResponse(
          count = count,
          next = next,
          previous = previous,
          results = results as List<NetworkLorriNoResult>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LorriNoResponse> =
          this.constructorRef ?: LorriNoResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          count,
          next,
          previous,
          results,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LorriNoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("next")
    stringAdapter.toJson(writer, value.next)
    writer.name("previous")
    stringAdapter.toJson(writer, value.previous)
    writer.name("results")
    listOfNetworkLorriNoResultAdapter.toJson(writer, value.results)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the adapted type; the number only presizes the builder.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LorriNoResponse").append(')') }
}
