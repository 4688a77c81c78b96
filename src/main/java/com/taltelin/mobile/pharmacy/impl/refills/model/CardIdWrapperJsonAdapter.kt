/*
 * Converts CardIdWrapper to and from a one-key JSON object, passing the value through Moshi's
 * String adapter. Reading leaves cardId null when the key is missing or explicitly null, and
 * ignores any other keys. Writing always emits the key, as null when the wrapper holds none.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CardIdWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<CardIdWrapper>() {

    /**
     * Its single name makes selectName return index 0 for "cardId".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cardId")

    override fun fromJson(reader: JsonReader): CardIdWrapper {
        var cardId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated cardId key overwrites the earlier value.
                0 -> cardId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CardIdWrapper(cardId = cardId)
    }

    override fun toJson(writer: JsonWriter, value_: CardIdWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        nullableStringAdapter.toJson(writer, value_.cardId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(35)
        .append("GeneratedJsonAdapter(")
        .append("CardIdWrapper")
        .append(')')
        .toString()
}
