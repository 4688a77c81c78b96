/*
 * Unwraps one list entry whose only field, data, holds the product details, delegating that field
 * to ChildrenDataDeserializer and wrapping the result in Children.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.Children
import com.taltelin.amp.kpfproductrecs.ChildrenData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ChildrenItemDeserializer : KSerializer<Children> {
    override val descriptor = buildClassSerialDescriptor("KpfProdRecs.Item") {
        element<ChildrenData>("data")
    }

    override fun serialize(encoder: Encoder, value: Children) {

    }

    override fun deserialize(decoder: Decoder): Children {
        // Stays null when the entry has no data key, so Children can be built with a null payload.
        var childrenData: ChildrenData? = null


        val compositDecoder = decoder.beginStructure(descriptor)

        // Index 0 is the only valid element; any other index raises IllegalStateException, and a
        // repeated data key keeps the last value decoded.
        parsing@while (true){
            when(val index = compositDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> break@parsing
                0 -> childrenData = compositDecoder.decodeSerializableElement(descriptor, index,ChildrenDataDeserializer())
                else -> error("Unexpected index: $index")
            }

        }

        compositDecoder.endStructure(descriptor)
        return Children(childrenData)
    }

}
