/*
 * ListItem is an asset that holds optional list-row data (titles, icon, links and a nested dynamic
 * asset) and is built from input by hand-written deserializers. The companion supplies the schema
 * and a factory that wraps a DynamicAssetSerializer in a ListItemDeserializer. That deserializer
 * reads the single "listdata" element through ListDataDeserializer and passes the same
 * DynamicAssetSerializer down, so the nested listText can be decoded as whatever asset type the
 * input names.
 */
package com.taltelin.amp.listitem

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
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
public class ListItem(public val listData: ListData?) : Asset, AnalyticsNavigationSourceProvider {
    /**
     * The companion is the one AssetMeta shared by every ListItem, because assetMeta below always
     * returns it.
     */
    public companion object : AssetMeta {
        override val schema: Schema = Schema(
            "nativelistitem",
            "1.0.0",
        )
        /**
         * Each call builds a new ListItemDeserializer around the given serializer, since decoding
         * listText depends on a DynamicAssetSerializer supplied at runtime.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> = { ListItemDeserializer(it) }
    }

    @Transient
    override val assetMeta: AssetMeta = Companion

    @Transient
    override val analyticsNavigationSource: AnalyticsNavigationSource = ListItemAnalyticsNavigationSource

    /**
     * The constructor defaults of "" only apply when an argument is omitted; ListDataDeserializer
     * always passes every argument.
     */
    @Serializable
    public class ListData(
        public val analyticsTitle: String,
        public val icon: String? = "",
        public val listLabel: String,
        public val subText: String?,
        public val deepLink: String? = "",
        public val webUrl: String?,
        public val listText: DynamicAsset? = null,
    )

    public class ListItemDeserializer(private val dynamicAssetSerializer: DynamicAssetSerializer) : KSerializer<ListItem> {
        /**
         * With one element the only valid index is 0, so any other index from the decoder throws
         * via error().
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ListItem") {
            element<DynamicAsset?>("listdata")
        }

        override fun deserialize(decoder: Decoder): ListItem {
            // Stays null when the input has no "listdata" key, which yields ListItem(null).
            var listData: ListData? = null
            val composite = decoder.beginStructure(descriptor)
            try {
                loop@ while (true) {
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // A new ListDataDeserializer is created for each element and shares this
                        // class's dynamicAssetSerializer.
                        0 -> listData = composite.decodeSerializableElement(
                            descriptor,
                            index,
                            ListDataDeserializer(dynamicAssetSerializer),
                        )
                        else -> error("Unexpected index: $index")
                    }
                }
            } finally {
                // Placed in finally, so the structure is closed whether the loop ends at
                // DECODE_DONE or error() throws.
                composite.endStructure(descriptor)
            }
            return ListItem(listData)
        }

        // Used for deserialization only; serializing writes nothing.
        override fun serialize(encoder: Encoder, value: ListItem) {
        }
    }

    public class ListDataDeserializer(private val dynamicAssetSerializer: DynamicAssetSerializer) : KSerializer<ListData> {
        /**
         * Element order fixes the indices 0 to 6 matched in deserialize, and the input keys are
         * "deeplink" and "weburl" in lower case.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ListItem.ListData") {
            element<String?>("analyticsTitle")
            element<String?>("icon")
            element<String?>("listLabel")
            element<String?>("subText")
            element<String?>("deeplink")
            element<String?>("weburl")
            element<DynamicAsset?>("listText")
        }

        override fun deserialize(decoder: Decoder): ListData {
            var listText: DynamicAsset? = null
            // These two start as "" because ListData needs non-null strings; input holding only
            // "icon" gives an analyticsTitle and listLabel of "".
            var analyticsTitle = ""
            var listLabel = ""
            var icon: String? = null
            var subText: String? = null
            var deepLink: String? = null
            var webUrl: String? = null
            val composite = decoder.beginStructure(descriptor)
            try {
                loop@ while (true) {
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> analyticsTitle = composite.decodeStringElement(descriptor, index)
                        1 -> icon = composite.decodeStringElement(descriptor, index)
                        2 -> listLabel = composite.decodeStringElement(descriptor, index)
                        3 -> subText = composite.decodeStringElement(descriptor, index)
                        4 -> deepLink = composite.decodeStringElement(descriptor, index)
                        5 -> webUrl = composite.decodeStringElement(descriptor, index)
                        // The dynamicAssetSerializer chooses the concrete asset type for listText.
                        6 -> listText = composite.decodeSerializableElement(descriptor, index, dynamicAssetSerializer)
                        else -> error("Unexpected index: $index")
                    }
                }
            } finally {
                composite.endStructure(descriptor)
            }
            // Arguments follow the constructor order, so an absent "icon" or "deeplink" arrives as
            // null rather than ListData's "" default.
            return ListData(analyticsTitle, icon, listLabel, subText, deepLink, webUrl, listText)
        }

        // Used for deserialization only; serializing writes nothing.
        override fun serialize(encoder: Encoder, value: ListData) {
        }
    }
}
