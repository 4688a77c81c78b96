/*
 * Parses and writes ReceiptListResponse as a JSON object with one key, digitalReceipts, and hands
 * the list to a Moshi adapter built for List<ReceiptSummary>. fromJson skips every other key.
 * Since nothing is required, it always builds the response, and the list stays null when the key
 * never appears. toJson rejects a null value and writes the single key.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class ReceiptListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("digitalReceipts")

    /**
     * The parameterized List<ReceiptSummary> type lets Moshi resolve both the list adapter and the
     * element adapter for ReceiptSummary.
     */
    private val nullableListOfReceiptSummaryAdapter: JsonAdapter<List<ReceiptSummary>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ReceiptSummary::class.java),
            emptySet(),
            "digitalReceipts",
        )

    /**
     * The capacity of 41 matches the length of the built text: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReceiptListResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ReceiptListResponse {
        reader.beginObject()
        var digitalReceipts: List<ReceiptSummary>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the key repeats, each occurrence overwrites the earlier list, so the last one
                // wins.
                0 -> digitalReceipts = nullableListOfReceiptSummaryAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReceiptListResponse(digitalReceipts)
    }

    override fun toJson(writer: JsonWriter, value_: ReceiptListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("digitalReceipts")
        nullableListOfReceiptSummaryAdapter.toJson(writer, value_.digitalReceipts)
        writer.endObject()
    }
}
