/*
 * Defines a registry asset that holds list items grouped into segments, plus loose dynamic assets,
 * and gives it a navigation source for analytics. The companion registers the schema and a
 * factory. Given a DynamicAssetSerializer, the factory builds a ListContainerDeserializer. That
 * deserializer reads both lists by field index, passing each segment item to
 * SegmentedListItemDeserializer and each loose item straight to the shared serializer.
 */
package com.taltelin.amp.listcontainer

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.AnalyticsNavigationSourceProvider
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

@Serializable
class ListContainer(
    val segmentedListItems: List<SegmentedListItem>,
    val listItemsWithoutSegmentTitle: List<DynamicAsset>
) : Asset, AnalyticsNavigationSourceProvider {
    /**
     * Transient keeps this out of the decoded fields; every instance points at the companion, so
     * all report the same schema.
     */
    @Transient
    override val assetMeta: AssetMeta = ListContainer

    @Transient
    override val analyticsNavigationSource: AnalyticsNavigationSource = ListViewAnalyticsNavigationSource

    companion object : AssetMeta {
        override val schema = Schema("nativelistcontainer", "1.0.0")
        /**
         * A new deserializer is built per call so nested dynamic assets decode with whatever
         * DynamicAssetSerializer the caller supplies.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> =
            { assetProvider: DynamicAssetSerializer -> ListContainerDeserializer(assetProvider) }
    }

    private class ListContainerDeserializer(private val dynamicAssetSerializer: DynamicAssetSerializer) : KSerializer<ListContainer> {
        /**
         * The element order here fixes the indices 0 and 1 matched in deserialize; swapping the
         * elements would swap which list each index fills.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ListView.SegmentedListItems") {
            element("segmentedListItems", serializer<List<SegmentedListItem>>().descriptor)
            element("listItemsWithoutSegmentTitle", serializer<List<DynamicAsset>>().descriptor)
        }

        override fun deserialize(decoder: Decoder): ListContainer {
            // Both lists start empty, so input lacking a field yields an empty list instead of
            // failing.
            var segmentedListItems = listOf<SegmentedListItem>()
            var listItemsWithoutSegmentTitle = listOf<DynamicAsset>()
            decoder.decodeStructure(descriptor) {
                loop@ while (true) {
                    // Elements are read in whatever order the decoder reports, and any index
                    // beyond 1 throws.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // Each segment item may contain dynamic assets, so its deserializer wraps
                        // the shared serializer.
                        0 -> segmentedListItems = decodeSerializableElement(
                            descriptor, index,
                            ListSerializer(SegmentedListItemDeserializer(dynamicAssetSerializer))
                        )
                        1 -> listItemsWithoutSegmentTitle = decodeSerializableElement(
                            descriptor, index, ListSerializer(dynamicAssetSerializer)
                        )
                        else -> error("Unexpected index: $index")
                    }
                }
            }
            return ListContainer(
                segmentedListItems,
                listItemsWithoutSegmentTitle
            )
        }

        override fun serialize(encoder: Encoder, value: ListContainer) {
            //No-op
        }
    }

}
