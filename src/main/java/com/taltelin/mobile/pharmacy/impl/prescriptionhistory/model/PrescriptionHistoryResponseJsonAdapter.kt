/*
 * Converts a PrescriptionHistoryResponse to and from a JSON object holding two optional order
 * lists, "recentOrders" and "pastOrders". Both fields go through one shared Moshi list adapter,
 * and parsing matches keys by index against a fixed options table.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class PrescriptionHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PrescriptionHistoryResponse>() {
    /**
     * The indexes 0 and 1 here must match the branches in fromJson, so reordering these names
     * swaps which field each list fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recentOrders", "pastOrders")

    /**
     * One adapter serves both fields because they share the element type, and "recentOrders" only
     * labels it.
     */
    private val nullableListOfPrescriptionHistoryAdapter: JsonAdapter<List<PrescriptionHistory>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PrescriptionHistory::class.java,
            ),
            emptySet(),
            "recentOrders",
        )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PrescriptionHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrescriptionHistoryResponse {
        var recentOrders: List<PrescriptionHistory>? = null
        var pastOrders: List<PrescriptionHistory>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped rather than failing. A missing key leaves its
            // field null, and a repeated key keeps the last value read.
            when (reader.selectName(options)) {
                0 -> recentOrders = nullableListOfPrescriptionHistoryAdapter.fromJson(reader)
                1 -> pastOrders = nullableListOfPrescriptionHistoryAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrescriptionHistoryResponse(
            recentOrders = recentOrders,
            pastOrders = pastOrders,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PrescriptionHistoryResponse?,
    ) {
        // A null response is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, so a null list appears as an explicit JSON null.
        writer.name("recentOrders")
        nullableListOfPrescriptionHistoryAdapter.toJson(writer, value_.recentOrders)
        writer.name("pastOrders")
        nullableListOfPrescriptionHistoryAdapter.toJson(writer, value_.pastOrders)
        writer.endObject()
    }
}
