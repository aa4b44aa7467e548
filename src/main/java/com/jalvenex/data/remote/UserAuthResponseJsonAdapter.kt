/*
 * Converts a UserAuthResponse to and from a JSON object with eight fields, using Moshi's String,
 * Int and Boolean adapters for the values. fromJson accepts the keys in any order, stores each in
 * a local nullable slot by its index in the options table, and builds the response only after the
 * object closes. toJson writes all eight keys in a fixed order. Every field is required and must
 * be non-null when read.
 */
package com.jalvenex.data.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UserAuthResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserAuthResponse>() {
  /**
   * This order sets the indexes that selectName returns, so the when branches 0 to 7 must follow
   * it; for example "id" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("city", "dateOfBirth", "email",
      "firstName", "id", "isActive", "lastName", "phoneNumber")

  /**
   * One String adapter is shared by all six text fields, not only city.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "city")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  public override fun fromJson(reader: JsonReader): UserAuthResponse {
    // Each slot stays null until its key is seen, so a null after the loop means the key was
    // missing. A repeated key overwrites the earlier value.
    var city: String? = null
    var dateOfBirth: String? = null
    var email: String? = null
    var firstName: String? = null
    var id: Int? = null
    var isActive: Boolean? = null
    var lastName: String? = null
    var phoneNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. The -1 branch skips both the name and the
      // value, so unknown keys are ignored without error.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here with unexpectedNull, before the missing-property
        // check below is reached.
        0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        1 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
            "dateOfBirth", reader)
        2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        5 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
            "isActive", reader)
        6 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        7 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phoneNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-property checks, so a missing field is reported only after
    // the whole object has been consumed.
    reader.endObject()
    return UserAuthResponse(
        city = city ?: throw Util.missingProperty("city", "city", reader),
        dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserAuthResponse?) {
    if (value_ == null) {
      // Null input is refused; callers that need to write null must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("dateOfBirth")
    stringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("isActive")
    booleanAdapter.toJson(writer, value_.isActive)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 characters for the prefix, 16 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserAuthResponse").append(')')
  }
}
