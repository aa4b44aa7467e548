/*
 * Converts between JSON objects and NetworkDashboardResult using Moshi. fromJson matches each key
 * against options by position, rejects a JSON null for subtitle, contentType or sequence, and
 * records in a bitmask whether items appeared. When items is present it calls the constructor
 * directly. Otherwise it calls the reflective defaults constructor, cached in constructorRef, so
 * the class default for items applies. toJson writes the ten properties back under the same keys
 * in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "DEPRECATION")
internal class NetworkDashboardResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkDashboardResult>() {
  /**
   * The position of a name in this list is the index selectName returns, so the when branches in
   * fromJson depend on this exact order, and inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "uniqueSlug", "subtitle",
      "color", "contentType", "thumbnailImageUrl", "backgroundImageUrl",
      "backgroundImageMobileUrl", "sequence", "items")

  /**
   * Used for the nullable strings, so a JSON null simply leaves the field null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Used for subtitle and contentType, where the caller turns a null result into an unexpectedNull
   * error.
   */
  private val requiredStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  /**
   * Reads sequence; the ?: check after the call rejects any null result.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sequence")

  /**
   * Reads items as a list and hands each element to Moshi's adapter for NetworkDashboardItem.
   */
  private val itemListAdapter: JsonAdapter<List<NetworkDashboardItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NetworkDashboardItem::class.java), emptySet(), "items")

  @Volatile
  private var constructorRef: Constructor<NetworkDashboardResult>? = null

  /**
   * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("NetworkDashboardResult").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkDashboardResult {
    var title: String? = null
    var uniqueSlug: String? = null
    var subtitle: String? = null
    var color: String? = null
    var contentType: String? = null
    var thumbnailImageUrl: String? = null
    var backgroundImageUrl: String? = null
    var backgroundImageMobileUrl: String? = null
    var sequence: Int? = null
    var items: List<NetworkDashboardItem>? = null
    // Bit 9 (0x200) stands for items. Starting from all bits set, clearing that bit marks items as
    // supplied, while a set bit tells the defaults constructor to use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> uniqueSlug = stringAdapter.fromJson(reader)
        // A key present with a JSON null fails here, while a key that is absent fails later with
        // missingProperty.
        2 -> subtitle = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subtitle", "subtitle", reader)
        3 -> color = stringAdapter.fromJson(reader)
        4 -> contentType = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "contentType", "contentType", reader)
        5 -> thumbnailImageUrl = stringAdapter.fromJson(reader)
        6 -> backgroundImageUrl = stringAdapter.fromJson(reader)
        7 -> backgroundImageMobileUrl = stringAdapter.fromJson(reader)
        8 -> sequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence",
            "sequence", reader)
        9 -> {
          items = itemListAdapter.fromJson(reader)
          // -1 and 0xfffffdff gives -513, the value checked after the loop. This runs even when
          // items is an explicit JSON null, so null is then passed instead of the default.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when items was read; any other value means the defaults constructor must fill it.
    if (mask0 == 0xfffffdff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkDashboardResult(
          title = title,
          uniqueSlug = uniqueSlug,
          subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
          color = color,
          contentType = contentType ?: throw Util.missingProperty("contentType", "contentType",
              reader),
          thumbnailImageUrl = thumbnailImageUrl,
          backgroundImageUrl = backgroundImageUrl,
          backgroundImageMobileUrl = backgroundImageMobileUrl,
          sequence = sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
          items = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<NetworkDashboardResult> = this.constructorRef ?:
          NetworkDashboardResult::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the constructor's parameter order, then the mask and a null marker. The
      // required fields are checked on this path as well.
      return localConstructor.newInstance(
          title,
          uniqueSlug,
          subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
          color,
          contentType ?: throw Util.missingProperty("contentType", "contentType", reader),
          thumbnailImageUrl,
          backgroundImageUrl,
          backgroundImageMobileUrl,
          sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
          items,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkDashboardResult?) {
    // Null values are refused here, so callers that need null output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("uniqueSlug")
    stringAdapter.toJson(writer, value_.uniqueSlug)
    writer.name("subtitle")
    requiredStringAdapter.toJson(writer, value_.subtitle)
    writer.name("color")
    stringAdapter.toJson(writer, value_.color)
    writer.name("contentType")
    requiredStringAdapter.toJson(writer, value_.contentType)
    writer.name("thumbnailImageUrl")
    stringAdapter.toJson(writer, value_.thumbnailImageUrl)
    writer.name("backgroundImageUrl")
    stringAdapter.toJson(writer, value_.backgroundImageUrl)
    writer.name("backgroundImageMobileUrl")
    stringAdapter.toJson(writer, value_.backgroundImageMobileUrl)
    writer.name("sequence")
    intAdapter.toJson(writer, value_.sequence)
    writer.name("items")
    itemListAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
