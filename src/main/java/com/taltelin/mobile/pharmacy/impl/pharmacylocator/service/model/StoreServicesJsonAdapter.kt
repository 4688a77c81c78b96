/*
 * Converts StoreServices to and from a JSON object holding one "Pharmacy" boolean. While reading,
 * a bitmask records whether that key appeared. If it did, the ordinary constructor gets the parsed
 * value. If it did not, the Kotlin default-arguments constructor is looked up by reflection,
 * cached in constructorRef and called with the mask, so the declared default of false applies.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StoreServicesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreServices>() {
  /**
   * Volatile, so a constructor cached by one thread is seen by others. If two threads race, the
   * lookup simply runs twice with the same result.
   */
  @Volatile
  private var constructorRef: Constructor<StoreServices>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("Pharmacy")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "pharmacy")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StoreServices").append(')') }

  public override fun fromJson(reader: JsonReader): StoreServices {
    var pharmacy: Boolean? = false
    // All bits start set, and bit 0 stands for pharmacy. Clearing bit 0 marks that the value came
    // from the JSON.
    var `mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key clears bit 0. An explicit null throws instead of falling back to the
        // default.
        0 -> {
          pharmacy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacy",
              "Pharmacy", reader)
          // Clear the bit for pharmacy: it was present in the JSON.
          `mask0` = `mask0` and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If Pharmacy was read, -1 and 0xfffffffe gives 0xfffffffe, so the direct constructor runs. If
    // it was absent, the mask stays -1, and the set bit 0 tells the defaults constructor to use
    // false.
    return if (`mask0` == 0xfffffffe.toInt()) {
      // All parameters were read, call the constructor.
      StoreServices(
          pharmacy = pharmacy!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<StoreServices> = this.constructorRef ?: StoreServices::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
      localConstructor.newInstance(
          pharmacy,
          `mask0`,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StoreServices?) {
    if (value_ == null) {
      // Null items are rejected here, as in the reading side's contract.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Pharmacy")
    booleanAdapter.toJson(writer, value_.pharmacy)
    writer.endObject()
  }
}
