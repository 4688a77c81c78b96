/*
 * Reads and writes ImageSetDataContract as a JSON object whose single required key, images, holds
 * an array decoded element by element through the ImageContract adapter that Moshi resolves. Other
 * keys are skipped, and the object is built only once the closing brace is consumed.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImageSetDataContractJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSetDataContract>() {
    private val options: JsonReader.Options = JsonReader.Options.of("images")
    /**
     * Types.newParameterizedType builds the List<ImageContract> type at runtime so Moshi can find
     * an element adapter despite erasure; an empty array yields an empty list and passes the null
     * checks.
     */
    private val listOfImageContractAdapter: JsonAdapter<List<ImageContract>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageContract::class.java),
            emptySet(), "images")

    public override fun toString(): String {
        // 42 is the exact string length: 21 for the prefix, 20 for the type name and 1 for the
        // parenthesis.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("ImageSetDataContract").append(')')
        return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): ImageSetDataContract {
        var images: List<ImageContract>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> images = listOfImageContractAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
                    "images", reader)
            }
        }
        reader.endObject()
        return ImageSetDataContract(images ?: throw Util.missingProperty("images", "images", reader))
    }

    public override fun toJson(writer: JsonWriter, value_: ImageSetDataContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("images")
        listOfImageContractAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
