/*
 * Reads and writes StoreFeatures as a JSON object through Moshi. fromJson reads the object's names
 * in one pass, keeps each recognised value in a local variable, and builds the instance after
 * endObject. toJson writes both fields in a fixed order. checkInEnabled is required and cannot be
 * null, while preferredSubsEnabled may be absent or null.
 */
package com.taltelin.mobile.purchasehistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreFeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreFeatures>() {
    /**
     * selectName returns the index of a name in this list, so the order here must match the 0 and
     * 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkInEnabled",
        "preferredSubsEnabled")

    /**
     * Primitive boolean adapter for the required field. The last argument is the property name
     * passed for error reporting.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checkInEnabled")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "preferredSubsEnabled")

    /**
     * The capacity of 35 is exactly the length of "GeneratedJsonAdapter(StoreFeatures)", which is
     * 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StoreFeatures").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreFeatures {
        // The locals start as null so that a missing key can be detected after the loop. If a name
        // appears twice, the later value overwrites the earlier one.
        var checkInEnabled: Boolean? = null
        var preferredSubsEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull here. A missing key is handled
                    // separately after the loop.
                    checkInEnabled = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("checkInEnabled", "checkInEnabled", reader)
                }
                1 -> {
                    preferredSubsEnabled = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown names and their values are skipped, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing checkInEnabled throws missingProperty, while a missing preferredSubsEnabled
        // stays null.
        return StoreFeatures(
            checkInEnabled = checkInEnabled ?:
                    throw Util.missingProperty("checkInEnabled", "checkInEnabled", reader),
            preferredSubsEnabled = preferredSubsEnabled)
    }

    override fun toJson(writer: JsonWriter, value_: StoreFeatures?) {
        // A null top-level value is rejected, and callers must wrap the adapter with nullSafe() to
        // write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkInEnabled")
        booleanAdapter.toJson(writer, value_.checkInEnabled)
        writer.name("preferredSubsEnabled")
        nullableBooleanAdapter.toJson(writer, value_.preferredSubsEnabled)
        writer.endObject()
    }
}
