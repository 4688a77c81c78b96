/*
 * Converts between JSON objects with a "sizes" array and OptUpProductImageResponse, reading and
 * writing the set through a nested adapter obtained from Moshi. fromJson records in a bit mask
 * whether "sizes" was seen, then uses either the plain constructor or the Kotlin defaults
 * constructor. The defaults constructor is looked up by reflection once and cached in
 * constructorRef.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OptUpProductImageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OptUpProductImageResponse>() {
    /**
     * Name table for selectName: index 0 maps to "sizes", and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sizes")

    private val setOfOptUpProductImageSizeResponseAdapter:
            JsonAdapter<Set<OptUpProductImageSizeResponse>> =
        moshi.adapter(Types.newParameterizedType(Set::class.java, OptUpProductImageSizeResponse::class.java), emptySet(),
                "sizes")

    @Volatile
    private var constructorRef: Constructor<OptUpProductImageResponse>? = null

    /**
     * The capacity of 47 is the exact length: 21 for "GeneratedJsonAdapter(", 25 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("OptUpProductImageResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OptUpProductImageResponse {
        var sizes0: Set<OptUpProductImageSizeResponse>? = null
        // All bits start set, and bit 0 stays set until "sizes" has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sizes0 = setOfOptUpProductImageSizeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizes", "sizes", reader)
                    // Clear the bit for the "sizes" parameter once it has been read
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is equal only when bit 0 was cleared, so sizes0 is non-null here. Otherwise the
        // defaults constructor gets null plus the mask and fills in each parameter whose bit is
        // still set.
        return if (mask0 == 0xfffffffe.toInt()) {
            OptUpProductImageResponse(
                sizes = sizes0!!
            )
        } else {
            // Concurrent first calls may each look up the constructor; the volatile field then
            // holds whichever was stored last.
            val localConstructor: Constructor<OptUpProductImageResponse> = this.constructorRef ?:
                    OptUpProductImageResponse::class.java.getDeclaredConstructor(Set::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(
                sizes0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptUpProductImageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sizes")
        setOfOptUpProductImageSizeResponseAdapter.toJson(writer, value_.sizes)
        writer.endObject()
    }
}
