/*
 * Maps ImageSetContract to and from a JSON object of five required keys: one nested imageSet read
 * by the ImageDataContract adapter, and four strings that share a single String adapter. fromJson
 * collects values into nullable locals while walking the object, then checks them in constructor
 * order, so when several keys are missing only the first is reported, imageSet before altText and
 * so on. toJson writes the five keys in that same fixed order and rejects a null value.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageSetContractJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSetContract>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("imageSet", "altText", "linkTitle", "url", "nativeUrl")

    private val imageDataContractAdapter: JsonAdapter<ImageDataContract> = moshi.adapter(
        ImageDataContract::class.java,
        emptySet(), "imageSet")

    /**
     * This one String adapter serves all four string keys, although it is requested under the
     * altText name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "altText")

    public override fun toString(): String {
        // Capacity 38 is the 21-character prefix plus 16 for ImageSetContract plus 1 for the
        // parenthesis.
        val sb = StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("ImageSetContract").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): ImageSetContract {
        var imageSet: ImageDataContract? = null
        var altText: String? = null
        var linkTitle: String? = null
        var url: String? = null
        var nativeUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a key repeated in the input keeps its last value
            // because each branch simply reassigns.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imageSet = imageDataContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageSet",
                    "imageSet", reader)
                1 -> altText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("altText", "altText",
                    reader)
                2 -> linkTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkTitle",
                    "linkTitle", reader)
                // An empty string is accepted here; only a JSON null throws.
                3 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                4 -> nativeUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nativeUrl",
                    "nativeUrl", reader)
            }
        }
        reader.endObject()
        return ImageSetContract(imageSet ?: throw Util.missingProperty("imageSet", "imageSet", reader),
            altText ?: throw Util.missingProperty("altText", "altText", reader),
            linkTitle ?: throw Util.missingProperty("linkTitle", "linkTitle", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            nativeUrl ?: throw Util.missingProperty("nativeUrl", "nativeUrl", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: ImageSetContract?) {
        // Null input is refused rather than written as JSON null; a caller who needs that must use
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageSet")
        imageDataContractAdapter.toJson(writer, value_.imageSet)
        writer.name("altText")
        stringAdapter.toJson(writer, value_.altText)
        writer.name("linkTitle")
        stringAdapter.toJson(writer, value_.linkTitle)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("nativeUrl")
        stringAdapter.toJson(writer, value_.nativeUrl)
        writer.endObject()
    }
}
