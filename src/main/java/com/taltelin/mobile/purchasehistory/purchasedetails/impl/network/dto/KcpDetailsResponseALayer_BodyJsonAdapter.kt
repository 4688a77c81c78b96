/*
 * Reads and writes the wrapper object whose only field, data, is delegated to the Data adapter
 * obtained from Moshi. Reading loops over the object's names, decodes data when it appears and
 * skips every other field. After endObject it requires that data was present and non-null, and
 * otherwise throws a Moshi JsonDataException. Writing always emits exactly one data field.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.KcpDetailsResponseALayer.Body
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.KcpDetailsResponseALayer.Data
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [KcpDetailsResponseALayer.Body].
 */
internal class KcpDetailsResponseALayer_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<Body>() {
    /**
     * The pre-encoded name lets selectName return 0 for data and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")
    override fun toString(): String {
        // 51 is only an initial builder capacity and does not limit the resulting string.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.Body").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Body {
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for data fails here at once, and a repeated data key keeps the
                    // last value read.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be skipped to keep the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Body(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
