/*
 * Converts a JSON object with five keys into a PlacementContract and back: assetId and id are
 * strings, and position, slotId and versionKey are ints. fromJson first stores each key in a
 * nullable local. It builds the contract only after the object is closed, so a null value or a
 * missing key fails with a Moshi JsonDataException that names the field and the reader path.
 * toJson writes all five keys in a fixed order. The options table and the when branches in
 * fromJson share index positions, so adding or reordering a key means changing both together.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PlacementContract].
 */
class PlacementContractJsonAdapter(moshi: Moshi) : JsonAdapter<PlacementContract>() {
    /**
     * selectName returns positions in this table, so assetId is 0 and versionKey is 4, and each
     * one matches a when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "assetId",
        "id",
        "position",
        "slotId",
        "versionKey"
    )

    /**
     * Shared by assetId and id; the field name passed in only labels this lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "assetId")

    /**
     * Shared by position, slotId and versionKey.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "position")

    override fun toString(): String {
        // The capacity of 39 fits the result exactly: a 21-character prefix, the 17-character type
        // name and the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("PlacementContract").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PlacementContract {
        reader.beginObject()

        var assetId: String? = null
        var id: String? = null
        var position: Int? = null
        var slotId: Int? = null
        var versionKey: Int? = null

        while (reader.hasNext()) {
            // If a key is repeated in the object, the later value overwrites the earlier one,
            // because each branch just reassigns its local.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once rather than being treated as an absent
                // key.
                0 ->
                    assetId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("assetId", "assetId", reader)
                1 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                2 ->
                    position = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader)
                3 ->
                    slotId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slotId", "slotId", reader)
                4 ->
                    versionKey = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("versionKey", "versionKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread, so skipValue consumes it and
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, and missingProperty throws for the
        // first such field in this argument order.
        return PlacementContract(
            assetId =
            assetId ?: throw Util.missingProperty("assetId", "assetId", reader),
            id =
            id ?: throw Util.missingProperty("id", "id", reader),
            position =
            position ?: throw Util.missingProperty("position", "position", reader),
            slotId =
            slotId ?: throw Util.missingProperty("slotId", "slotId", reader),
            versionKey =
            versionKey ?: throw Util.missingProperty("versionKey", "versionKey", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlacementContract?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        // Keys are written in the same order as options, although fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("assetId")
        stringAdapter.toJson(writer, value_.assetId)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("slotId")
        intAdapter.toJson(writer, value_.slotId)
        writer.name("versionKey")
        intAdapter.toJson(writer, value_.versionKey)
        writer.endObject()
    }
}
