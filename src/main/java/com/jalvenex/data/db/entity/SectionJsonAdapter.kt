/*
 * Converts a Section to and from a JSON object with Moshi. fromJson reads keys in any order into
 * local nullable holders, using delegated adapters for the strings, the int sequence and the
 * dashboard list, and then builds a Section. A required field that is missing or null raises an
 * error. If dashboardList is absent, a reflective default-argument constructor is used instead,
 * and it is cached in constructorRef across calls. toJson writes all ten fields in a fixed order.
 */
package com.jalvenex.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    /**
     * The key order here fixes the index selectName returns at 46: "sectionName" is 0 and
     * "dashboardList" is 9, so reordering these names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionName",
            "sequence", "title", "subTitle", "uniqueSlug", "color", "imageUrl",
            "backgroundImageUrl", "backgroundImageMobileUrl", "dashboardList")

    /**
     * One String adapter serves all nine string fields of Section.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sectionName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "sequence")

    private val dashboardListAdapter: JsonAdapter<List<Dashboard>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Dashboard::class.java),
            emptySet(), "dashboardList")

    @Volatile
    private var constructorRef: Constructor<Section>? = null

    override fun fromJson(reader: JsonReader): Section {

      reader.beginObject()
      // A bit mask of parameters still to be defaulted, starting at -1 with every bit set. Only
      // the dashboardList branch clears any bits.
      var i = -1
      var sectionName: String? = null
      var sequence: Int? = null
      var title: String? = null
      var subTitle: String? = null
      var uniqueSlug: String? = null
      var color: String? = null
      var imageUrl: String? = null
      var backgroundImageUrl: String? = null
      var backgroundImageMobileUrl: String? = null
      var dashboardList: List<Dashboard>? = null
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A JSON null for a required field fails here at once with unexpectedNull, while an
              // absent key is only caught when the Section is built.
              0 -> sectionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sectionName", "sectionName", reader)
              1 -> sequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequence", "sequence", reader)
              2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
              3 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
              4 -> uniqueSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueSlug", "uniqueSlug", reader)
              5 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
              6 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
              7 -> backgroundImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundImageUrl", "backgroundImageUrl", reader)
              8 -> backgroundImageMobileUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundImageMobileUrl", "backgroundImageMobileUrl", reader)
              9 -> {
                  dashboardList = dashboardListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dashboardList", "dashboardList", reader)
                  // Marks dashboardList as present so its default is not applied.
                  i = i and (4294966783L.toInt())
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Since -1 AND the constant equals the constant, this holds exactly when branch 9 ran. Every
      // argument is then present, so the ordinary constructor is called directly without
      // reflection.
      if (i == (4294966783L.toInt())) {
          // Arguments are evaluated left to right, so when several required keys are missing the
          // error names the first in declaration order.
          return Section(sectionName ?: throw Util.missingProperty("sectionName", "sectionName", reader),
              sequence ?: throw Util.missingProperty("sequence", "sequence", reader),
              title ?: throw Util.missingProperty("title", "title", reader), subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader), uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader), color ?: throw Util.missingProperty("color", "color", reader), imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader), backgroundImageUrl ?: throw Util.missingProperty(
                          "backgroundImageUrl", "backgroundImageUrl", reader), backgroundImageMobileUrl ?: throw Util.missingProperty(
                  "backgroundImageMobileUrl", "backgroundImageMobileUrl",
                  reader), dashboardList as List<Dashboard>)
      } else {
          @Suppress("UNCHECKED_CAST")
          var constructorRef = this.constructorRef
          if (constructorRef == null) {
              // The parameter types are the nine real ones, then an int mask and the marker type
              // that Kotlin appends to constructors with default arguments. Here i is still -1,
              // which asks that constructor to substitute the declared default for dashboardList
              // rather than use the null passed at 86.
              constructorRef = Section::class.java.getDeclaredConstructor(String::class.java,
                  Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              this.constructorRef = constructorRef
          }
          return constructorRef.newInstance(sectionName ?: throw Util.missingProperty("sectionName", "sectionName", reader), sequence ?: throw Util.missingProperty("sequence", "sequence", reader), title ?: throw Util.missingProperty("title", "title", reader), subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader), uniqueSlug ?: throw Util.missingProperty("uniqueSlug", "uniqueSlug", reader), color ?: throw Util.missingProperty("color", "color", reader), imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader), backgroundImageUrl ?: throw Util.missingProperty("backgroundImageUrl", "backgroundImageUrl", reader), backgroundImageMobileUrl ?: throw Util.missingProperty("backgroundImageMobileUrl", "backgroundImageMobileUrl", reader), dashboardList, i, null)
      }
    }

    @Suppress("USELESS_CAST", "UNNECESSARY_NOT_NULL_ASSERTION")
    override fun toJson(writer: JsonWriter, value_: Section?) {
        // Fails fast with a NullPointerException instead of writing a JSON null.
        val value_ = Objects.requireNonNull<Section>(value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every field is written on each call under the same keys that options matches, so output
        // from toJson reads back through fromJson.
        writer.beginObject()
        writer.name("sectionName")
        stringAdapter.toJson(writer, value_.sectionName)
        writer.name("sequence")
        intAdapter.toJson(writer, value_.sequence)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("uniqueSlug")
        stringAdapter.toJson(writer, value_.uniqueSlug)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("backgroundImageUrl")
        stringAdapter.toJson(writer, value_.backgroundImageUrl)
        writer.name("backgroundImageMobileUrl")
        stringAdapter.toJson(writer, value_.backgroundImageMobileUrl)
        writer.name("dashboardList")
        dashboardListAdapter.toJson(writer, value_.dashboardList)
        writer.endObject()
    }

    override fun toString(): String {
      // Capacity 29 is exactly the length of "GeneratedJsonAdapter(Section)": 21 characters of
      // prefix, 7 for the name and 1 for the closing parenthesis.
      return buildString(29) { append("GeneratedJsonAdapter(").append("Section").append(')') }
    }
}
