/*
 * Converts ProfileActiveResponse to and from JSON with Moshi. fromJson matches the isActive key
 * through options, reads it with the nullable Boolean adapter and records in a bit mask whether
 * the key appeared. When the key is absent, a constructor found by reflection and cached in
 * constructorRef applies the class default. toJson always writes the isActive key.
 */
package com.taltelin.mobile.pharmacy.impl.menu.service

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Generated JsonAdapter for ProfileActiveResponse
 */
@StabilityInferred(parameters = 0)
public class ProfileActiveResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileActiveResponse>() {
  /**
   * selectName returns 0 for isActive and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isActive")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

  @Volatile
  private var constructorRef: Constructor<ProfileActiveResponse>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProfileActiveResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ProfileActiveResponse {
    var isActive: Boolean? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isActive = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 0 records that isActive was present, even with a null value, so -1
          // becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} leaves mask0 at -1, so the default false applies, while {"isActive":null}
    // gives 0xfffffffe and builds the object with null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ProfileActiveResponse(
          isActive = isActive
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ProfileActiveResponse> = this.constructorRef ?:
          ProfileActiveResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Because bit 0 of mask0 is still set, the constructor ignores the null isActive argument
      // and uses its default.
      return localConstructor.newInstance(
          isActive,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: ProfileActiveResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value.isActive)
    writer.endObject()
  }
}
