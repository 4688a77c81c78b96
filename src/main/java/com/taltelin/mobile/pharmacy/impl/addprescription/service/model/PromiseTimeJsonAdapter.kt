/*
 * Converts PromiseTime to and from a JSON object whose four keys match its property names, all
 * through one shared String adapter. fromJson reads keys in any order into four nullable locals
 * and builds the object only after the object closes. An explicit null or an absent key ends in a
 * Moshi data exception. toJson writes the keys in a fixed order and rejects a null value.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromiseTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromiseTime>() {
    /**
     * The index order must match the when branches in fromJson. selectName returns 0 for
     * defaultTime through 3 for soonestTimeWithDoctorCall, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultTime",
            "defaultTimeWithDoctorCall", "soonestTime", "soonestTimeWithDoctorCall")
    /**
     * One adapter serves all four fields because each is a plain non-null String with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "defaultTime")

    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PromiseTime").append(')')
        }

    override fun fromJson(reader: JsonReader): PromiseTime {
        var defaultTime: String? = null
        var defaultTimeWithDoctorCall: String? = null
        var soonestTime: String? = null
        var soonestTimeWithDoctorCall: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                    // A JSON null throws here at once rather than at the missing-property check
                    // after the loop. A repeated key overwrites the earlier value.
                    0 -> defaultTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("defaultTime", "defaultTime", reader)
                    1 -> defaultTimeWithDoctorCall = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("defaultTimeWithDoctorCall",
                            "defaultTimeWithDoctorCall", reader)
                    2 -> soonestTime = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("soonestTime", "soonestTime", reader)
                    3 -> soonestTimeWithDoctorCall = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("soonestTimeWithDoctorCall",
                            "soonestTimeWithDoctorCall", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // The value of the unmatched key is consumed too, so the reader is left at
                        // the next key.
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, an object holding only
        // defaultTime fails on defaultTimeWithDoctorCall, the first missing field checked.
        return PromiseTime(
                defaultTime = defaultTime ?: throw Util.missingProperty("defaultTime",
                "defaultTime", reader),
                defaultTimeWithDoctorCall = defaultTimeWithDoctorCall ?:
                throw Util.missingProperty("defaultTimeWithDoctorCall",
                "defaultTimeWithDoctorCall", reader),
                soonestTime = soonestTime ?: throw Util.missingProperty("soonestTime",
                "soonestTime", reader),
                soonestTimeWithDoctorCall = soonestTimeWithDoctorCall ?:
                throw Util.missingProperty("soonestTimeWithDoctorCall",
                "soonestTimeWithDoctorCall", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromiseTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultTime")
        this.stringAdapter.toJson(writer, value_.defaultTime)
        writer.name("defaultTimeWithDoctorCall")
        this.stringAdapter.toJson(writer, value_.defaultTimeWithDoctorCall)
        writer.name("soonestTime")
        this.stringAdapter.toJson(writer, value_.soonestTime)
        writer.name("soonestTimeWithDoctorCall")
        this.stringAdapter.toJson(writer, value_.soonestTimeWithDoctorCall)
        writer.endObject()
    }
}
