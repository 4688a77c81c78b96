/*
 * Decodes the top-level product recommendation block into KpfProdRecs, reading titles, a list of
 * child items and a set of savings links. Each list entry goes through ChildrenItemDeserializer,
 * which unwraps its data object with ChildrenDataDeserializer, which in turn delegates images and
 * links, so one call here drives the whole nested chain. Only decoding is offered, since the class
 * implements DeserializationStrategy rather than KSerializer.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.Children
import com.taltelin.amp.kpfproductrecs.KpfProdRecs
import com.taltelin.amp.kpfproductrecs.ViewSavingsUrls
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

class ChildrenDeserializer : DeserializationStrategy<KpfProdRecs> {
    /**
     * The element declared as List<Children> at index 3 is read by the case below with its own
     * ListSerializer built on ChildrenItemDeserializer, so its entries are decoded by that class
     * rather than by any default serializer.
     */
    override val descriptor = buildClassSerialDescriptor("KpfProdRecs") {
        element<String>("productRecTitle")
        element<String>("anchorLinkTitle")
        element<String>("anchorLinkNav")
        element<List<Children>>("children")
        element<String>("viewSavingsTitle")
        element<ViewSavingsUrls>("viewSavingsUrls")
    }



    override fun deserialize(decoder: Decoder): KpfProdRecs {
        var productRecTitle = ""
        var anchorLinkTitle = ""
        var anchorLinkNav = ""
        // Defaults apply when a key is missing: children becomes an empty list rather than null,
        // so items is never null, while viewSavingsUrls stays null.
        var children: List<Children> = emptyList()
        var viewSavingsTitle = ""
        var viewSavingsUrls: ViewSavingsUrls? = null

        val compositDecoder = decoder.beginStructure(descriptor)

        parsing@ while (true) {
            when (val index = compositDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@parsing
                0 -> productRecTitle = compositDecoder.decodeStringElement(descriptor, index)
                1 -> anchorLinkTitle = compositDecoder.decodeStringElement(descriptor, index)
                2 -> anchorLinkNav = compositDecoder.decodeStringElement(descriptor, index)
                // Each array entry is an object that wraps a data field, so an input array of
                // three entries yields three Children, each holding one ChildrenData.
                3 -> children =
                    compositDecoder.decodeSerializableElement(
                        descriptor,
                        index,
                        ListSerializer(ChildrenItemDeserializer())
                    )

                4 -> viewSavingsTitle = compositDecoder.decodeStringElement(descriptor, index)
                // An index outside 0..5 falls to the else branch and throws IllegalStateException
                // through error.
                5 -> viewSavingsUrls =
                    compositDecoder.decodeSerializableElement(
                        descriptor,
                        index,
                        ViewSavingsUrlDeserializer()
                    )

                else -> error("Unexpected index: $index")
            }

        }
        compositDecoder.endStructure(descriptor)

        // Named arguments map the decoded children list to the items property, so the order here
        // does not depend on the KpfProdRecs constructor.
        return KpfProdRecs(
            anchorLinkNav = anchorLinkNav,
            anchorLinkTitle = anchorLinkTitle,
            productRecTitle = productRecTitle,
            items = children,
            viewSavingsTitle = viewSavingsTitle,
            viewSavingsUrls = viewSavingsUrls
        )
    }

}
