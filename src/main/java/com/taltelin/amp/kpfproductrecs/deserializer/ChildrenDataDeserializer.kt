/*
 * Turns one encoded product item into a ChildrenData by reading up to eight named fields in
 * whatever order the decoder reports them. The descriptor fixes each field's index, and the loop
 * in deserialize maps those indices back to local variables. The image and call-to-action link
 * objects are handed to ProductImageDeserializer and CtaUrlDeserializer.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.ChildrenData
import com.taltelin.amp.kpfproductrecs.CtaUrls
import com.taltelin.amp.kpfproductrecs.ProductImageData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ChildrenDataDeserializer : KSerializer<ChildrenData> {
    /**
     * Element positions here are the indices the decoder returns below, so inserting or reordering
     * an element shifts every later case in deserialize; for example ctaText is index 5 even
     * though it is declared after savingsText.
     */
    override val descriptor = buildClassSerialDescriptor("KpfProdRecs.Item") {
        element<String>("productCode")
        element<String>("productName")
        element<String>("benefitOne")
        element<String>("benefitTwo")
        element<String>("savingsText")
        element<String>("ctaText")
        element<ProductImageData>("productImage")
        element<CtaUrls>("ctaUrls")
    }

    override fun serialize(encoder: Encoder, value: ChildrenData) {

    }

    override fun deserialize(decoder: Decoder): ChildrenData {
        // Fields absent from the input keep these defaults: empty strings for text and null for
        // the image and link objects. An item carrying only productCode therefore yields five
        // empty strings and two nulls.
        var productCode = ""
        var productName = ""
        var benefitOne = ""
        var benefitTwo = ""
        var savingsText = ""
        var productImage: ProductImageData? = null
        var ctaText = ""
        var ctaUrls: CtaUrls? = null

        val compositDecoder = decoder.beginStructure(descriptor)

        // Runs until the decoder reports DECODE_DONE; a key seen twice overwrites the earlier
        // value, and any index outside 0..7 throws IllegalStateException through error.
        parsing@ while (true) {
            when (val index = compositDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                0 -> productCode = compositDecoder.decodeStringElement(descriptor, index)
                1 -> productName = compositDecoder.decodeStringElement(descriptor, index)
                2 -> benefitOne = compositDecoder.decodeStringElement(descriptor, index)
                3 -> benefitTwo = compositDecoder.decodeStringElement(descriptor, index)
                4 -> savingsText = compositDecoder.decodeStringElement(descriptor, index)
                5 -> ctaText = compositDecoder.decodeStringElement(descriptor, index)
                6 -> productImage =
                    compositDecoder.decodeSerializableElement(descriptor, index, ProductImageDeserializer())
                7 -> ctaUrls = compositDecoder.decodeSerializableElement(descriptor, index, CtaUrlDeserializer())
                else -> error("Unexpected index: $index")
            }

        }

        // Called only after DECODE_DONE so the decoder consumes the end of this object before the
        // parent decoder continues.
        compositDecoder.endStructure(descriptor)
        // Arguments are positional and not in descriptor order, so they must follow ChildrenData's
        // constructor parameters; swapping two strings here would still compile but store text in
        // the wrong field.
        return ChildrenData(
            productCode,
            productName,
            savingsText,
            productImage,
            ctaText,
            ctaUrls,
            benefitOne,
            benefitTwo
        )
    }

}
