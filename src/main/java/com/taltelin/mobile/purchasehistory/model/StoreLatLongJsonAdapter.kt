/*
 * Converts StoreLatLong to and from a JSON object with the keys lat and lng, using one string
 * adapter for both fields. Parsing collects the two values into nullable locals and skips any
 * other keys. It fails if either value is null or missing. Writing emits lat and then lng.
 */
package com.taltelin.mobile.purchasehistory.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreLatLongJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreLatLong>() {
    /**
     * Indexes 0 and 1 match the lat and lng branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    /**
     * A single adapter serves both coordinates, with "lat" passed as its field name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "lat")

    /**
     * The capacity of 34 is exactly the length of "GeneratedJsonAdapter(StoreLatLong)", which is
     * 21 + 12 + 1.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StoreLatLong").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreLatLong {
        var lat: String? = null
        var lng: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for either coordinate throws unexpectedNull instead of
                    // being stored.
                    lat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                }

                1 -> {
                    lng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either coordinate is absent, missingProperty is thrown, so an incomplete pair never
        // produces an instance.
        return StoreLatLong(
                lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: StoreLatLong?) {
        // Null top-level values are rejected in the same way as in StoreFeaturesJsonAdapter, so
        // callers must use nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        stringAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        stringAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
