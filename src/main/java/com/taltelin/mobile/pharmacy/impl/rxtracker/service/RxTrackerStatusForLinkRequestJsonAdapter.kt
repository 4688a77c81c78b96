/*
 * Converts RxTrackerStatusForLinkRequest to and from JSON through Moshi. fromJson reads the two
 * known keys, records in a bit mask which ones were present, and then builds the object. When both
 * keys were read, it calls the primary constructor directly. Otherwise it calls the defaults-aware
 * constructor through reflection, and that constructor fills in the missing fields with their
 * Kotlin defaults. toJson always writes both keys.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RxTrackerStatusForLinkRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RxTrackerStatusForLinkRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("linkData", "dob")

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "link")

  @Volatile
  private var constructorRef: Constructor<RxTrackerStatusForLinkRequest>? = null

  override fun toString(): String =
    buildString(51) {
      append("GeneratedJsonAdapter(").append("RxTrackerStatusForLinkRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): RxTrackerStatusForLinkRequest {
    var link: String? = null
    var dob: String? = null
    // All bits start set; reading linkData clears bit 0 and reading dob clears bit 1.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          link =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                "linkData", reader)
                mask = mask and 1.inv()
                }
                1 -> {
                dob =
                stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dob", "dob", reader)
                mask = mask and 2.inv()
                }
                -1 -> {
            // Unknown keys are consumed and ignored so that the loop stays aligned.
            reader.skipName()
            reader.skipValue()
            }
          }
        }
        reader.endObject()
        // A value of -4 means both low bits were cleared, so both keys were seen. For example, if
        // only linkData appeared, mask is -2 and the else branch runs.
        return if (mask == -4) {
    RxTrackerStatusForLinkRequest(
      link!!,
      dob!!
    )
  } else {
    // Reflection is needed only when a key is missing. The constructor is cached in the volatile
    // field, so later calls skip the lookup.
    val localConstructor: Constructor<RxTrackerStatusForLinkRequest> =
    this.constructorRef ?:
    RxTrackerStatusForLinkRequest::class.java
  .getDeclaredConstructor(
  String::class.java,
  String::class.java,
  Int::class.javaPrimitiveType,
  Util.DEFAULT_CONSTRUCTOR_MARKER,
  ).also { this.constructorRef = it }
  // Set bits in mask tell the constructor which arguments to replace with defaults. With mask -2,
  // dob becomes "" while the parsed link is kept.
  localConstructor.newInstance(
  link,
  dob,
  mask,
  null,
  )
        }
    }

    override fun toJson(
    writer: JsonWriter,
    value_: RxTrackerStatusForLinkRequest?,
    ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkData")
    stringAdapter.toJson(writer, value_.link)
    writer.name("dob")
    stringAdapter.toJson(writer, value_.dob)
    writer.endObject()
  }

    }
