/*
 * Reads and writes a JSON object whose only key, adPlacements, holds an array of PlacementContract
 * objects. Each element is handled by the adapter Moshi resolves for PlacementContract, so this
 * class checks only the wrapper object. A null or missing adPlacements throws, while an empty
 * array yields an empty list. Other keys are skipped on input and are never written on output.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PlacementDataContract].
 */
class PlacementDataContractJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlacementDataContract>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "adPlacements"
    )

    /**
     * Types.newParameterizedType builds List<PlacementContract> at runtime, because a Kotlin class
     * literal cannot carry the element type.
     */
    private val listOfPlacementContractAdapter: JsonAdapter<List<PlacementContract>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PlacementContract::class.java),
            emptySet(),
            "adPlacements"
        )

    override fun toString(): String {
        // 43 is 21 characters for the prefix, 21 for the type name and 1 for the parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("PlacementDataContract").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PlacementDataContract {
        reader.beginObject()

        var adPlacements: List<PlacementContract>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If adPlacements appears twice, the later array replaces the earlier one.
                0 ->
                    adPlacements = listOfPlacementContractAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "adPlacements", "adPlacements", reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value means an unrecognised key never makes
                    // parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs after endObject, so the whole object has been consumed before the
        // missing-field error is thrown.
        return PlacementDataContract(
            adPlacements =
            adPlacements ?: throw Util.missingProperty(
                "adPlacements",
                "adPlacements", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlacementDataContract?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("adPlacements")
        // The element adapter writes each placement in list order.
        listOfPlacementContractAdapter.toJson(writer, value_.adPlacements)
        writer.endObject()
    }
}
