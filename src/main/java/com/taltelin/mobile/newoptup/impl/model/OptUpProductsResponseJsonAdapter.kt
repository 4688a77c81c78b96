/*
 * Converts between JSON objects and OptUpProductsResponse values using Moshi. fromJson walks the
 * object's keys and sends each known key to a String or OptUpProductImageResponse adapter obtained
 * from the Moshi instance, then builds the result. toJson writes the four fields back out under
 * the same keys. The JSON key gtin13 fills the upc property. A bit mask records whether
 * description was read, and that decides whether the constructor is called directly or through a
 * reflective constructor that is looked up once and cached in constructorRef.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OptUpProductsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptUpProductsResponse>() {
    /**
     * Order matters: selectName returns the index of the matched key in this list, so 0 is gtin13
     * and 3 is description, matching the when branches below; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gtin13", "nutritionalRating",
        "image", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "upc")

    private val optUpProductImageResponseAdapter:
            JsonAdapter<OptUpProductImageResponse> = moshi.adapter(OptUpProductImageResponse::class.java, emptySet(), "image")

    /**
     * Stored after the first reflective lookup; volatile so other threads see the stored value,
     * and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OptUpProductsResponse>? = null

    /**
     * Capacity 43 is exactly the 21-character prefix, the 21-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OptUpProductsResponse").append(')') }

    override fun fromJson(reader: JsonReader): OptUpProductsResponse {
        var upc: String? = null
        var nutritionalRating: String? = null
        var image: OptUpProductImageResponse? = null
        var description: String? = null
        // Each set bit means that constructor parameter was not read, so starting at -1 marks all
        // of them as missing; a repeated key simply overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here, while an absent key is caught only after
                    // the loop.
                    upc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upc",
                            "gtin13", reader)

                }
                1 -> {
                    nutritionalRating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nutritionalRating", "nutritionalRating", reader)
                }
                2 -> {
                    image = optUpProductImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    // Clears bit 3, which stands for the fourth parameter: -1 and 0xfffffff7 gives
                    // 0xfffffff7, that is -9.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when description was read; upc, nutritionalRating and image are checked for
        // absence separately in both branches.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OptUpProductsResponse(
                upc = upc ?: throw Util.missingProperty("upc", "gtin13", reader),
                nutritionalRating = nutritionalRating ?: throw Util.missingProperty("nutritionalRating", "nutritionalRating", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                description = description as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OptUpProductsResponse> = this.constructorRef ?:
            OptUpProductsResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, OptUpProductImageResponse::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Passes mask0 with bit 3 still set so the constructor substitutes its default for the
            // null description; the trailing null fills the marker parameter of the looked-up
            // signature.
            return localConstructor.newInstance(
                upc ?: throw Util.missingProperty("upc", "gtin13", reader),
                nutritionalRating ?: throw Util.missingProperty("nutritionalRating", "nutritionalRating", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
            value_: OptUpProductsResponse?) {
        // Null values are rejected rather than written as JSON null, and the keys are always
        // written in this fixed order.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gtin13")
        stringAdapter.toJson(writer, value_.upc)
        writer.name("nutritionalRating")
        stringAdapter.toJson(writer, value_.nutritionalRating)
        writer.name("image")
        optUpProductImageResponseAdapter.toJson(writer, value_.image)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
