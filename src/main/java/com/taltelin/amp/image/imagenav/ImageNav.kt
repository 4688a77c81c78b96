/*
 * Models an image-navigation asset made of an image-source kind and a list of navigation items,
 * and tells the asset registry how to decode it. The companion supplies the schema and a factory
 * that wraps the registry's DynamicAssetSerializer in a fresh deserializer. Decoding runs
 * top-down: the outer deserializer reads and checks the source kind, then decodes the item list
 * with a list serializer built from the item decoder. That item decoder gets the same
 * DynamicAssetSerializer, so each item's nested imageset is decoded as a dynamic asset. Keys
 * absent from the input leave their local defaults in place.
 */
package com.taltelin.amp.image.imagenav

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
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

class ImageNav(
    val imageSource: String,
    val navItems: List<NavItem>
) : Asset {

    companion object : AssetMeta {
        /**
         * ImageSet and KdsIcon are the only imageSource values the deserializer accepts.
         */
        const val ImageSet = "ImageSet"
        const val KdsIcon = "KdsIcon"

        override val schema = Schema("nativeimagenav", "1.0.0")

        /**
         * Each call builds a new deserializer around the given DynamicAssetSerializer; it is later
         * used for every item's imageset element.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<Asset> = {
            ImageNavDeserializer(it)
        }
    }

    /**
     * Instances report the companion, so they share the type's schema and decoding strategy.
     */
    override val assetMeta: AssetMeta = Companion

    @Serializable
    data class NavItem(
        val analyticsTitle: String? = null,
        val headerText: String? = null,
        val subText: String? = null,
        val destinationUrl: DestinationUrl = DestinationUrl(),
        val altText: String = "",
        val kdsIcon: String? = null,
        val imageSet: DynamicAsset? = null,
        @Transient
        override val analyticsNavigationSource: AnalyticsNavigationSource = ImageNavAnalyticsNavigationSource
    ) : AnalyticsNavigationSourceProvider

    @Serializable
    data class DestinationUrl(
        val deeplink: String? = null,
        val weburl: String? = null
    )

    private class ImageNavDeserializer(
        private val dynamicAssetSerializer: DynamicAssetSerializer
    ) :
        DeserializationStrategy<ImageNav> {
        /**
         * Element order sets the indices handled in deserialize: "ImageSource" is 0 and "navItems"
         * is 1. The input key is capitalised, unlike the property.
         */
        override val descriptor = buildClassSerialDescriptor("nativeimagenav") {
            element<String>("ImageSource")
            element<List<NavItem>>("navItems")
        }

        override fun deserialize(decoder: Decoder): ImageNav {

            // These defaults survive when a key is absent. The membership check only runs when
            // "ImageSource" is present, so a missing key yields an empty imageSource.
            var imageSource = ""
            var navItems = emptyList<NavItem>()

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            imageSource = decodeStringElement(descriptor, index)
                            // A value such as "Icon" fails here and raises
                            // IllegalArgumentException, which aborts the whole decode.
                            require((setOf(ImageSet, KdsIcon)).contains(imageSource)) {
                                "ImageSource must be one of: ${setOf(ImageSet, KdsIcon)}"
                            }
                        }

                        // Each list element goes through ImageNavItemDeserializer, carrying the
                        // registry serializer down to the items.
                        1 -> navItems = decodeSerializableElement(
                            descriptor,
                            index,
                            ListSerializer(ImageNavItemDeserializer(dynamicAssetSerializer))
                        )

                        // The loop ends only on DECODE_DONE; any index other than 0 or 1 throws.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index: $index")
                    }
                }
            }

            return ImageNav(imageSource, navItems)

        }
    }

    private class ImageNavItemDeserializer(
        private val dynamicAssetSerializer: DynamicAssetSerializer
    ) : KSerializer<NavItem> {

        /**
         * Indices 0 to 6 follow NavItem's constructor order. Several input keys differ in case
         * from the properties: "destinationURL", "kdsicon" and "imageset".
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ImageNav.NavItem") {
            element<String?>("analyticsTitle")
            element<String?>("headerText")
            element<String>("subText")
            element<DestinationUrl>("destinationURL")
            element<String?>("altText")
            element<String?>("kdsicon")
            element<DynamicAsset>("imageset")
        }

        override fun deserialize(decoder: Decoder): NavItem {
            // Each local starts at the matching NavItem default, so omitted keys give the same
            // result as constructing NavItem without them.
            var analyticsTitle: String? = null
            var headerText: String? = null
            var subText: String? = null
            var destinationURL = DestinationUrl()
            var altText = ""
            var kdsIcon: String? = null
            var imageSet: DynamicAsset? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> analyticsTitle = decodeStringElement(descriptor, index)
                        1 -> headerText = decodeStringElement(descriptor, index)
                        2 -> subText = decodeStringElement(descriptor, index)
                        3 -> destinationURL = decodeSerializableElement(
                            descriptor,
                            index,
                            DestinationUrl.serializer()
                        )

                        4 -> altText = decodeStringElement(descriptor, index)
                        5 -> kdsIcon = decodeStringElement(descriptor, index)
                        // imageset is decoded by the registry's DynamicAssetSerializer rather than
                        // a fixed serializer.
                        6 -> imageSet = decodeSerializableElement(
                            descriptor,
                            index,
                            dynamicAssetSerializer
                        )

                        // As in the outer decoder, an index outside 0 to 6 throws.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index: $index")
                    }
                }
            }

            // The arguments are positional and must stay in constructor order.
            // analyticsNavigationSource is left out, so it takes its default.
            return NavItem(
                analyticsTitle, headerText, subText, destinationURL, altText, kdsIcon, imageSet
            )

        }

        // Encoding is not supported; nothing is written.
        override fun serialize(encoder: Encoder, value: NavItem) {}
    }
}
