/*
 * Models a rotating list of dynamic assets plus an analytics title, registered under schema
 * "nativeautorotator" 1.0.0. The companion's strategy wraps the registry's DynamicAssetSerializer
 * in a hand-written Deserializer, so each rotator item is decoded through that serializer rather
 * than a generated one. For analytics it reports the shared AutoRotatorAnalyticsNavigationSource
 * object.
 */
package com.taltelin.amp.autorotator

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.AnalyticsNavigationSourceProvider
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.decodeStructure

@Serializable
class AutoRotator(
    val rotatorItems: List<DynamicAsset> = listOf(),
    val analyticsTitle: String = ""
) : Asset, AnalyticsNavigationSourceProvider {

    override val analyticsNavigationSource: AnalyticsNavigationSource
        get() = AutoRotatorAnalyticsNavigationSource

    override val assetMeta: AssetMeta
        get() = Companion

    companion object : AssetMeta {
        override val schema: Schema = Schema("nativeautorotator", "1.0.0")
        /**
         * Builds a fresh Deserializer per call, bound to whichever DynamicAssetSerializer the
         * caller passes in.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> = { Deserializer(it) }
    }

    private class Deserializer(val dynamicAssetSerializer: DynamicAssetSerializer) : DeserializationStrategy<AutoRotator> {
        /**
         * Declaration order fixes the indices 0 and 1 matched in deserialize, so reordering these
         * breaks decoding.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AutoRotator") {
            element<List<DynamicAsset>>("rotatorItems", emptyList(), false)
            element<String>("analyticsTitle", emptyList(), false)
        }

        override fun deserialize(decoder: Decoder): AutoRotator {
            var rotatorItems: List<DynamicAsset> = listOf()
            var analyticsTitle = ""
            decoder.decodeStructure(descriptor) {
                // Reads elements in input order until DECODE_DONE; keys that never arrive keep the
                // defaults above, and any other index throws IllegalStateException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // Items of any asset type the injected serializer handles can appear in
                        // the list.
                        0 -> rotatorItems = decodeSerializableElement(descriptor, index, ListSerializer(dynamicAssetSerializer))
                        1 -> analyticsTitle = decodeStringElement(descriptor, index)
                        else -> error("Unexpected index: $index")
                    }
                }
            }
            return AutoRotator(rotatorItems, analyticsTitle)
        }
    }
}
