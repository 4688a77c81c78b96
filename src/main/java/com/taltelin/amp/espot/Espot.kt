/*
 * Espot is an asset holding a list of promotional items. Its companion gives the asset's schema
 * and a factory that builds a hand-written reader from a DynamicAssetSerializer. EspotDeserializer
 * passes that serializer on to EspotItemDeserializer, so each item's imageSet can be decoded as
 * whatever asset type it holds. Both readers loop over element indices and fill local variables
 * that start with defaults, so any field absent from the input keeps its default. Writing an item
 * produces nothing.
 */
package com.taltelin.amp.espot

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.AnalyticsNavigationSourceProvider
import com.taltelin.amp.assets.common.Elevation
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.unknown.UnknownAsset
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
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

@Serializable
class Espot(val items: List<Item> = emptyList()) : Asset, AnalyticsNavigationSourceProvider {
    /**
     * Transient keeps this fixed metadata out of the serialized form; every Espot reports the
     * companion as its AssetMeta.
     */
    @Transient
    override val assetMeta: AssetMeta = Companion
    /**
     * Transient for the same reason; the navigation source is the same object for every instance.
     */
    @Transient
    override val analyticsNavigationSource: AnalyticsNavigationSource = EspotAnalyticsNavigationSource
    @Serializable
    class Item(
        val elevation: Elevation = Elevation.ELEVATED,
        val overlayText: String? = null,
        private val webURL: String?,
        private val deeplink: String?,
        val imageSet: DynamicAsset,
        val altText: String,
        val analyticsTitle: String,
        val subText: String? = null,
        val impressionId: String? = null,
        val slotId: String? = null,
        val espotId: String? = null,
        val enableImpressionLogging: Boolean = false,
    ) {
        /**
         * A new Link is built on each access from webURL and deeplink, with an empty string as its
         * first argument.
         */
        val cta: Link
            get() = Link("", webURL, deeplink)
    }
    companion object : AssetMeta {
        /**
         * The name and version under which this asset type is identified in the registry.
         */
        override val schema: Schema = Schema("nativeespot", "1.0.0")
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> =
            { EspotDeserializer(it) }
    }

    private class EspotDeserializer(
        private val dynamicAssetSerializer: DynamicAssetSerializer,
    ) : DeserializationStrategy<Espot> {
        /**
         * Only "items" is declared, so index 0 is the only element index that can be valid; any
         * other index raises an error.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NativeEspot") {
            element<List<Item>>("items")
        }

        override fun deserialize(decoder: Decoder): Espot {
            // If the input has no "items" key, the Espot is built with an empty list.
            var items = emptyList<Item>()
            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        // Each list element is read by EspotItemDeserializer, which is given the
                        // same dynamicAssetSerializer.
                        0 -> items = decodeSerializableElement(
                            descriptor, i, ListSerializer(EspotItemDeserializer(dynamicAssetSerializer))
                        )
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index: $i")
                    }
                }
            }
            return Espot(items)
        }
    }

    private class EspotItemDeserializer(
        private val dynamicAssetSerializer: DynamicAssetSerializer,
    ) : KSerializer<Item> {
        // Element order defines the indices read in deserialize.
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("NativeEspot.Item") {
            element<String?>("logImpressions")
            element<Elevation?>("elevation")
            element<String?>("overlayText")
            element<String?>("webURL")
            element<String?>("deeplink")
            element<DynamicAsset>("imageSet")
            element<String>("altText")
            element<String>("analyticsTitle")
            element<String>("subText")
            element<String>("impressionID")
            element<String>("slotID")
            // These key spellings ("impressionID", "slotID", "espotID") are the input names; they
            // differ in case from the Item properties they fill.
            element<String>("espotID")
        }

        // Only used for reading; writing produces no output.
        override fun serialize(encoder: Encoder, value: Item) {}

        override fun deserialize(decoder: Decoder): Item {
            var enableImpressionLogging = false
            var elevation = Elevation.ELEVATED
            var overlayText: String? = null
            var webURL: String? = null
            var deeplink: String? = null
            // An item without imageSet gets a DynamicAsset wrapping an UnknownAsset instead of
            // failing.
            var imageSet: DynamicAsset = DynamicAsset(UnknownAsset.schema, UnknownAsset())
            // altText and analyticsTitle are non-null in Item, so a missing key yields an empty
            // string.
            var altText = ""
            var analyticsTitle = ""
            var subText: String? = null
            var impressionId: String? = null
            var slotId: String? = null
            var espotId: String? = null
            // Example: an item with only altText "Sale" and logImpressions true decodes indices 6
            // and 0, giving altText "Sale", enableImpressionLogging true, elevation ELEVATED and
            // every other optional field null.
            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        // The "logImpressions" key is read as a boolean into
                        // enableImpressionLogging.
                        0 -> enableImpressionLogging = decodeBooleanElement(descriptor, i)
                        1 -> elevation = decodeSerializableElement(descriptor, i, Elevation.serializer())
                        2 -> overlayText = decodeStringElement(descriptor, i)
                        3 -> webURL = decodeStringElement(descriptor, i)
                        4 -> deeplink = decodeStringElement(descriptor, i)
                        // The registry-aware serializer chooses the concrete asset type of the
                        // image set.
                        5 -> imageSet = decodeSerializableElement(descriptor, i, dynamicAssetSerializer)
                        6 -> altText = decodeStringElement(descriptor, i)
                        7 -> analyticsTitle = decodeStringElement(descriptor, i)
                        8 -> subText = decodeStringElement(descriptor, i)
                        9 -> impressionId = decodeStringElement(descriptor, i)
                        10 -> slotId = decodeStringElement(descriptor, i)
                        11 -> espotId = decodeStringElement(descriptor, i)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index: $i")
                    }
                }
            }
            // Arguments are positional in constructor order; several neighbours are Strings, so
            // swapping two of them would still compile but put values in the wrong fields.
            return Item(
                elevation,
                overlayText,
                webURL,
                deeplink,
                imageSet,
                altText,
                analyticsTitle,
                subText,
                impressionId,
                slotId,
                espotId,
                enableImpressionLogging,
            )
        }
    }
}
