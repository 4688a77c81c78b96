/*
 * Defines a tab-container asset that holds a list of tab items, each with dynamic content, an
 * optional icon and a name, plus a title used for analytics. The companion supplies the schema and
 * a factory that takes a DynamicAssetSerializer and builds the outer deserializer. That
 * deserializer decodes the top-level structure and hands each tab entry to the item deserializer,
 * which decodes the tab's content list with the same DynamicAssetSerializer. Passing the
 * serializer down through constructors is what lets the nested content decode with it.
 */
package com.taltelin.amp.tabs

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
class Tabs(
    val tabItems: List<TabItem> = listOf(),
    val analyticsTitle: String,
) : Asset, AnalyticsNavigationSourceProvider {

    /**
     * Points at the companion, so the schema and deserializer factory can be reached from any
     * instance; Transient keeps it out of the serialized form.
     */
    @Transient
    override val assetMeta: AssetMeta = Companion

    /**
     * Every Tabs instance reports the same fixed navigation source, also excluded from
     * serialization.
     */
    @Transient
    override val analyticsNavigationSource: AnalyticsNavigationSource = TabsAnalyticsNavigationSource

    internal class TabsDeserializer(
        private val dynamicAssetSerializer: DynamicAssetSerializer
    ) : DeserializationStrategy<Tabs> {
        /**
         * Both fields start at defaults, so a key missing from the input leaves an empty tab list
         * or an empty title; if a key repeats, the last value read wins.
         */
        override fun deserialize(decoder: Decoder): Tabs {
            var tabItems = listOf<TabItem>()
            var analyticsTitle = ""

            decoder.decodeStructure(descriptor) {
                // decodeElementIndex returns the position of the next element in descriptor, or
                // DECODE_DONE once the structure ends, which exits the labelled loop.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@loop
                        }
                        0 -> {
                            // Each list entry goes through TabsItemDeserializer, which carries
                            // dynamicAssetSerializer down to the tab content.
                            tabItems = decodeSerializableElement(
                                descriptor,
                                0,
                                ListSerializer(TabsItemDeserializer(dynamicAssetSerializer))
                            )
                        }
                        1 -> {
                            analyticsTitle = decodeStringElement(descriptor, 1)
                        }
                        else -> {
                            // Any index other than 0 or 1 throws IllegalStateException and aborts
                            // decoding of the whole asset.
                            error("Unexpected index: $index")
                        }
                    }
                }
            }

            return Tabs(tabItems = tabItems, analyticsTitle = analyticsTitle)
        }

        /**
         * The order of elements fixes the indices matched in deserialize: tabItems is 0 and
         * analyticsTitle is 1, so reordering them would swap which branch reads which key.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NativeTabs") {
            element("tabItems", serializer<List<TabItem>>().descriptor)
            element("analyticsTitle", serializer<List<TabItem>>().descriptor)
        }
    }

    internal class TabsItemDeserializer(
        private val dynamicAssetSerializer: DynamicAssetSerializer
    ) : KSerializer<TabItem> {
        /**
         * These elements map content, icon and tabName to indices 0, 1 and 2 in deserialize.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NativeTabs.TabItem") {
            element("content", serializer<List<DynamicAsset>>().descriptor)
            element("icon", serializer<String?>().descriptor)
            element("tabName", serializer<String>().descriptor)
        }

        override fun serialize(encoder: Encoder, value: TabItem) { }

        /**
         * The locals live inside the lambda, and the TabItem built at the end is the lambda's
         * result, which decodeStructure returns. Missing keys give empty content, a null icon and
         * an empty name.
         */
        override fun deserialize(decoder: Decoder): TabItem {
            return decoder.decodeStructure(descriptor) {
                var content = listOf<DynamicAsset>()
                var icon: String? = null
                var tabName = ""
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@loop
                        }
                        0 -> {
                            // Every content entry is decoded by the injected
                            // dynamicAssetSerializer.
                            content = decodeSerializableElement(descriptor, 0, ListSerializer(dynamicAssetSerializer))
                        }
                        1 -> {
                            icon = decodeStringElement(descriptor, 1)
                        }
                        2 -> {
                            tabName = decodeStringElement(descriptor, 2)
                        }
                        else -> {
                            error("Unexpected index: $index")
                        }
                    }
                }

                TabItem(
                    content = content,
                    icon = icon,
                    tabName = tabName
                )
            }
        }
    }

    @Serializable
    class TabItem(
        val content: List<DynamicAsset>,
        val icon: String? = null,
        val tabName: String,
    )

    companion object : AssetMeta {
        /**
         * Identifies this asset type by name and version.
         */
        override val schema: Schema = Schema(
            name = "nativetabs",
            version = "1.0.0"
        )

        /**
         * Each call builds a new TabsDeserializer bound to the serializer passed in.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> = {
            TabsDeserializer(it)
        }
    }
}
