/*
 * Decodes a KdsColor from a structure with a schema element and a data element whose layout string
 * is parsed as an Android color. deserialize walks element indices from the descriptor, discarding
 * the schema and keeping the last data element seen. A missing data element yields the default
 * white KdsColor, while a string that parseColor cannot read makes it throw. Serializing writes
 * nothing.
 */
package com.taltelin.amp.core

import androidx.compose.ui.graphics.Color
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

class KdsColorDeserializer : KSerializer<KdsColor> {

    /**
     * Shape of the data element, whose layout field carries the color text, for example "#FF0000".
     */
    @Serializable
    private data class ColorData(
        val layout: String
    )

    override fun deserialize(decoder: Decoder): KdsColor {
        var colorData: ColorData? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Indices follow the descriptor's order, so 0 is schema and 1 is data.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> {
                        // The schema element is read but not used.
                        decodeSerializableElement(descriptor, 0, Schema.serializer());
                    }

                    1 -> {
                        colorData = decodeSerializableElement(descriptor, 1, ColorData.serializer())
                    }

                    else -> {
                        throw IllegalStateException("Unknown index $index")
                    }
                }
            }
        }

        /**
         * Without a data element the result is white rather than an error.
         */
        colorData ?: return KdsColor()

        return KdsColor(
            color = Color(android.graphics.Color.parseColor(colorData!!.layout))
        )
    }

    // Expects a "schema" element and a "data" element holding the color string.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kdscolor") {
        element<Schema>("schema")
        element<ColorData>("data")
    }

    override fun serialize(encoder: Encoder, value: KdsColor) {
// Encoding is a no-op.
    }
}
