/*
 * Converts a ShippingMethodWrapper to and from a JSON object with four required string fields:
 * code, description, shippingCharge and shippingMethodId. fromJson matches each key against a
 * prebuilt options table and fills local variables, skipping unknown keys. It builds the object
 * only after endObject, once every field has been checked. toJson writes the same four names in a
 * fixed order, and both directions share one String adapter taken from the Moshi instance.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class ShippingMethodWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShippingMethodWrapper>() {
  /**
   * The order of these names sets the index selectName returns: code is 0, description 1,
   * shippingCharge 2 and shippingMethodId 3. Reordering this list without changing the when
   * branches to match would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "description",
      "shippingCharge", "shippingMethodId")

  /**
   * This is the only value adapter here, and all four fields go through it despite the "code"
   * label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ShippingMethodWrapper").append(')') }

  public override fun fromJson(reader: JsonReader): ShippingMethodWrapper {
    var code: String? = null
    var description: String? = null
    var shippingCharge: String? = null
    var shippingMethodId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names missing from options come back as -1, so they land in the skip branch instead of
      // failing.
      when (reader.selectName(options)) {
        0 -> {
            code = stringAdapter.fromJson(reader)
            // A key that is present with a JSON null throws at once. An absent key is caught only
            // after the loop, and if a key repeats, its last value wins.
            if (code == null) {
                throw Util.unexpectedNull("code", "code", reader)
            }
        }
        1 -> {
            description = stringAdapter.fromJson(reader)
            if (description == null) {
                throw Util.unexpectedNull("description", "description", reader)
            }
        }
        2 -> {
            shippingCharge = stringAdapter.fromJson(reader)
            if (shippingCharge == null) {
                throw Util.unexpectedNull("shippingCharge", "shippingCharge", reader)
            }
        }
        3 -> {
            shippingMethodId = stringAdapter.fromJson(reader)
            if (shippingMethodId == null) {
                throw Util.unexpectedNull("shippingMethodId", "shippingMethodId", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here never appeared in the object, and the first missing one in
    // constructor order raises missingProperty.
    return ShippingMethodWrapper(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        shippingCharge = shippingCharge ?: throw Util.missingProperty("shippingCharge",
            "shippingCharge", reader),
        shippingMethodId = shippingMethodId ?: throw Util.missingProperty("shippingMethodId",
            "shippingMethodId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShippingMethodWrapper?) {
    // This check covers the whole value and runs before anything is written, so a rejected call
    // leaves the writer untouched.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four fields are always written, in the same order as options, since none of them can be
    // null.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("shippingCharge")
    stringAdapter.toJson(writer, value_.shippingCharge)
    writer.name("shippingMethodId")
    stringAdapter.toJson(writer, value_.shippingMethodId)
    writer.endObject()
  }
}
