/*
 * Converts TargetedOnsiteAdContract to and from a JSON object with eight keys, using Moshi's
 * String, AdType and Int adapters for the values. Reading walks the keys once, matches each
 * against the options table and stores its value in a local nullable slot. The contract is built
 * only after the object closes. A value given as JSON null fails at once, while a missing key
 * fails only when the contract is built. Writing emits every key in a fixed order and refuses a
 * null contract.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.taltelin.mobile.monetization.model.AdType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TargetedOnsiteAdContractJsonAdapter(moshi: Moshi) : JsonAdapter<TargetedOnsiteAdContract>() {

    /**
     * Key order here sets the index that selectName returns, so it must match the when branches in
     * fromJson; for example "slotId" yields 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "impressionId", "type",
        "imageUrl", "url", "position", "name", "slotId"
    )
    /**
     * One String adapter is shared by all six string keys.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val adTypeAdapter: JsonAdapter<AdType?> =
        moshi.adapter(AdType::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "position")

    override fun toString(): String {
        return StringBuilder(46).append("GeneratedJsonAdapter(")
            .append("TargetedOnsiteAdContract").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): TargetedOnsiteAdContract {
        reader.beginObject()
        // Each slot stays null until its key is read; a repeated key overwrites the earlier value.
        var id: String? = null
        var impressionId: String? = null
        var type: AdType? = null
        var imageUrl: String? = null
        var url: String? = null
        var position: Int? = null
        var name: String? = null
        var slotId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here, naming the field and reader path, rather
                // than being treated as absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> impressionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "impressionId", "impressionId", reader
                )
                2 -> type = adTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "imageUrl", reader
                )
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url", reader
                )
                5 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "position", "position", reader
                )
                6 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                7 -> slotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slotId", "slotId", reader
                )
            }
        }
        // The object is closed before the required-key checks, so a missing key is reported only
        // after every present key has been read and checked for null.
        reader.endObject()
        // Any key absent from the JSON throws here; for example, an object lacking position fails
        // even if the other seven keys are valid.
        return TargetedOnsiteAdContract(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            impressionId = impressionId ?: throw Util.missingProperty(
                "impressionId", "impressionId", reader
            ),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty(
                "imageUrl", "imageUrl", reader
            ),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            position = position ?: throw Util.missingProperty(
                "position", "position", reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slotId = slotId ?: throw Util.missingProperty("slotId", "slotId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TargetedOnsiteAdContract?) {
        // A null contract is refused rather than written as JSON null; wrapping this adapter with
        // nullSafe handles nulls before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including url with whatever value it holds at call time, since
        // url can be reassigned on the contract.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("impressionId")
        stringAdapter.toJson(writer, value_.impressionId)
        writer.name("type")
        adTypeAdapter.toJson(writer, value_.type)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slotId")
        stringAdapter.toJson(writer, value_.slotId)
        writer.endObject()
    }
}
