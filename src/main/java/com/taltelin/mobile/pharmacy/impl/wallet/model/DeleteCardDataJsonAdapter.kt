/*
 * Reads and writes DeleteCardData as a JSON object that has one required string, deleteCard. Other
 * keys are skipped on read. The value is held in a local until the object closes, so a repeated
 * key keeps its last value. A missing or null value throws before any DeleteCardData is created.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DeleteCardDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteCardData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deleteCard")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "deleteCard")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DeleteCardData").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteCardData {
        var deleteCard: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here through unexpectedNull. An absent key is reported after
                // the loop through missingProperty.
                0 -> deleteCard = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleteCard",
                        "deleteCard", reader)
            }
        }
        reader.endObject()
        return DeleteCardData(
            deleteCard = deleteCard ?: throw Util.missingProperty("deleteCard", "deleteCard", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteCardData?) {
        // Null is refused; callers who need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deleteCard")
        stringAdapter.toJson(writer, value_.deleteCard)
        writer.endObject()
    }
}
