/*
 * Converts UserDetails to and from a JSON object with the keys id, profileImage and username. id
 * must be present and non-null. The other two may be absent or null, and in that case they stay
 * null. Unknown keys are skipped, and toJson writes all three keys in a fixed order.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "profileImage", "username")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter has the same String type as stringAdapter. Its result is stored without a null
   * check, so JSON null is accepted for profileImage and username.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "profileImage")

  public override fun fromJson(reader: JsonReader): UserDetails {
    var id: String? = null
    var profileImage: String? = null
    var username: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only id gets the null check. For example, {"id":null} fails here, while {"id":"7"} with
        // no other keys gives a null profileImage and a null username.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> profileImage = nullableStringAdapter.fromJson(reader)
        2 -> username = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id fails with missingProperty, but only after the object has been fully read.
    return UserDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        profileImage = profileImage,
        username = username
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("profileImage")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length: 21 characters for the prefix, 11 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("UserDetails").append(')')
  }
}
