/*
 * Reads and writes AmpDataContract JSON, an object whose only known key is amp. The value of amp
 * is passed to the AmpContract adapter, which Moshi supplies at construction. Unknown keys are
 * skipped, and a missing or null amp makes the parse throw.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AmpDataContractJsonAdapter(moshi: Moshi) : JsonAdapter<AmpDataContract>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amp")

    private val ampContractAdapter: JsonAdapter<AmpContract> =
        moshi.adapter(AmpContract::class.java, emptySet(), "amp")

    override fun toString(): String {
        // 37 is 21 for the prefix, 15 for AmpDataContract and 1 for the closing parenthesis.
        val stringBuilder = java.lang.StringBuilder(37)
        stringBuilder.append("GeneratedJsonAdapter(").append("AmpDataContract")
        return stringBuilder.append(')').toString()
    }

    override fun fromJson(reader: JsonReader): AmpDataContract {
        var ampContract: AmpContract? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ampContract =
                    ampContractAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amp", "amp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping unknown keys lets the payload carry extra fields without failing
                    // the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AmpDataContract(amp = ampContract ?: throw Util.missingProperty("amp", "amp", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AmpDataContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Only the amp key is written, since the model has no other field to round-trip.
        writer.beginObject()
        writer.name("amp")
        ampContractAdapter.toJson(writer, value_.amp)
        writer.endObject()
    }
}
