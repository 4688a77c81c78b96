/*
 * Reads and writes an order content entry with two optional fields, itemIdentifier as a string and
 * quantity as an integer. Unlike the Body and Data adapters, it never throws for absent or null
 * fields. Each local starts as null and is set only when its name appears, so a missing key and an
 * explicit JSON null both leave null. Unknown fields are skipped.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.KcpDetailsResponseALayer.Contents
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [KcpDetailsResponseALayer.Contents].
 */
internal class KcpDetailsResponseALayer_ContentsJsonAdapter(moshi: Moshi) : JsonAdapter<Contents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("itemIdentifier",
            "quantity")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "itemIdentifier")
    /**
     * javaObjectType requests the boxed Integer adapter, which accepts JSON null, whereas Moshi's
     * primitive int adapter rejects it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantity")
    override fun toString(): String {
        val sb = StringBuilder(55)
        sb.append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.Contents").append(')')
        return sb.toString()
    }

    /**
     * Example: {"quantity":2,"extra":true} yields Contents(itemIdentifier = null, quantity = 2),
     * with extra skipped.
     */
    override fun fromJson(reader: JsonReader): Contents {
        var itemIdentifier: String? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    itemIdentifier = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // A non-integer number such as 2.5 makes the int adapter throw, so one bad
                    // quantity fails the whole decode.
                    quantity = nullableIntAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Contents(itemIdentifier = itemIdentifier,
            quantity = quantity)
    }

    /**
     * Both names are written on every call. A null field goes through the nullable adapter as a
     * JSON null, so whether its key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Contents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemIdentifier")
        nullableStringAdapter.toJson(writer, value_.itemIdentifier)
        writer.name("quantity")
        nullableIntAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
