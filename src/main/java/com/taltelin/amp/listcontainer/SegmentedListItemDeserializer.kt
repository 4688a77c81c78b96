/*
 * Decodes one segment of a list container from any kotlinx.serialization format into a
 * SegmentedListItem holding a title and a list of dynamic assets. Fields are read by index from
 * the descriptor, so they may arrive in any order. List entries are decoded through a
 * ListSerializer wrapping the injected DynamicAssetSerializer. A missing title stays null, and a
 * missing list becomes empty.
 */
package com.taltelin.amp.listcontainer

import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

class SegmentedListItemDeserializer(
    private val dynamicAssetSerializer: DynamicAssetSerializer,
) : KSerializer<SegmentedListItem> {
    /**
     * The element order fixes the indices that deserialize matches on: 0 is segmentTitle and 1 is
     * listItems, so reordering these lines changes how input is read.
     */
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ListContainer.SegmentedListItems") {
            element<String>("segmentTitle")
            element<List<DynamicAsset>>("listItems")
        }

    override fun deserialize(decoder: Decoder): SegmentedListItem {
        // Both start as null so that an absent field can be told apart after the loop.
        var segmentTitle: String? = null
        var listItems: List<DynamicAsset>? = null

        decoder.decodeStructure(descriptor) {
            // The loop runs until DECODE_DONE, and a field that appears twice keeps its last
            // value.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> segmentTitle = decodeStringElement(descriptor, index)
                    1 -> {
                        listItems =
                            decodeSerializableElement(
                                descriptor,
                                index,
                                ListSerializer<DynamicAsset>(dynamicAssetSerializer),
                            )
                    }

                    // Any index other than 0, 1 or DECODE_DONE throws instead of being skipped.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw IllegalStateException("Unexpected index: $index")
                }
            }
        }

        // For example, input with only a segmentTitle yields that title and an empty listItems.
        return SegmentedListItem(segmentTitle = segmentTitle, listItems = listItems ?: listOf())
    }

    // Only decoding is supported; encoding writes nothing.
    override fun serialize(
        encoder: Encoder,
        value: SegmentedListItem,
    ) {
    }
}
