/*
 * Describes a hero banner asset and how it is read from serialized data. Hero's companion serves
 * as its AssetMeta, exposing a schema and a factory that, given a DynamicAssetSerializer, builds
 * the private Deserializer. That deserializer walks the encoded fields by index and decodes
 * imageSet through the supplied dynamic serializer. It fills any absent field with a fallback and
 * then calls the Hero constructor.
 */
package com.taltelin.amp.hero

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.AnalyticsNavigationSourceProvider
import com.taltelin.amp.assets.common.Elevation
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.assets.common.TextColor
import com.taltelin.amp.assets.unknown.UnknownAsset
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

@Serializable
class Hero(
    val elevation: Elevation = Elevation.ELEVATED,
    val subHeader: String? = null,
    val header: Header,
    val subText: String? = null,
    val imageSet: DynamicAsset,
    val altText: String,
    val cta: Link?,
    val textColor: TextColor = TextColor.APP_THEME,
    val analyticsTitle: String,
    val fullWidthHeader: Boolean,
    val fullWidthSubtext: Boolean
) : Asset, AnalyticsNavigationSourceProvider {

    /**
     * Excluded from serialization; it points every instance at the companion, so the schema and
     * strategy can be reached from any Hero.
     */
    @Transient
    override val assetMeta: AssetMeta = Companion

    /**
     * Also excluded from serialization; every Hero reports the same navigation source object.
     */
    @Transient
    override val analyticsNavigationSource: AnalyticsNavigationSource = HeroAnalyticsNavigationSource

    @Serializable
    class Header(
        val headerText: String,
        val headerSize: HeaderSize = HeaderSize.L
    )

    /**
     * A header without an explicit size falls back to L through Header's default.
     */
    @Serializable
    enum class HeaderSize {
        XL,
        L
    }

    companion object : AssetMeta {
        override val schema = Schema("nativehero", "1.0.0")
        /**
         * This is a factory rather than a fixed strategy because imageSet can only be decoded once
         * the caller supplies a DynamicAssetSerializer.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<Asset> = {
            Deserializer(it)
        }
    }

    // Decodes a Hero, resolving imageSet through the given dynamic asset serializer.
    private class Deserializer(private val dynamicAssetSerializer: DynamicAssetSerializer) : DeserializationStrategy<Hero> {
        /**
         * Element order fixes the indices 0 to 10 that deserialize switches on, so reordering or
         * inserting an element here needs the same change in the when branches.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Hero") {
            element<Elevation>("elevation")
            element<String>("subHeader")
            element<Header>("header")
            element<String>("subText")
            element<DynamicAsset>("imageSet")
            element<String>("altText")
            element<Link>("cta")
            element<TextColor>("textColor")
            element<String>("analyticsTitle")
            element<Boolean>("fullWidthHeader")
            element<Boolean>("fullWidthSubtext")
        }

        override fun deserialize(decoder: Decoder): Hero {
            // These are the values kept for any field the input omits. A missing header, imageSet,
            // altText or analyticsTitle therefore yields a blank value instead of a decoding
            // failure, even though those constructor parameters have no defaults.
            var elevation: Elevation = Elevation.ELEVATED
            var subHeader: String? = null
            var header: Header = Header("")
            var subText: String? = null
            // With no imageSet in the input, the hero carries an UnknownAsset under UnknownAsset's
            // schema.
            var imageSet: DynamicAsset = DynamicAsset(UnknownAsset.schema, UnknownAsset())
            var altText: String = ""
            var cta: Link? = null
            var textColor: TextColor = TextColor.APP_THEME
            var analyticsTitle = ""
            var fullWidthHeader = false
            var fullWidthSubtext = false


            with(decoder.beginStructure(descriptor)) {
                try {
                    loop@ while (true) {
                        // Depending on the format and input, indices may arrive in any order and
                        // only for present fields, so each branch simply overwrites its own
                        // variable.
                        val index = decodeElementIndex(descriptor)
                        when (index) {
                            0 -> elevation = decodeSerializableElement(descriptor, index, Elevation.serializer())
                            1 -> subHeader = decodeStringElement(descriptor, index)
                            2 -> header = decodeSerializableElement(descriptor, index, Header.serializer())
                            3 -> subText = decodeStringElement(descriptor, index)
                            4 -> imageSet = decodeSerializableElement(descriptor, index, dynamicAssetSerializer)
                            5 -> altText = decodeStringElement(descriptor, index)
                            // The nullable wrapper lets an explicit null cta decode as null
                            // instead of failing.
                            6 -> cta = decodeSerializableElement(descriptor, index, Link.serializer().nullable)
                            7 -> textColor = decodeSerializableElement(descriptor, index, TextColor.serializer())
                            8 -> analyticsTitle = decodeStringElement(descriptor, index)
                            9 -> fullWidthHeader = decodeBooleanElement(descriptor, index)
                            10 -> fullWidthSubtext = decodeBooleanElement(descriptor, index)
                            // DECODE_DONE signals that no elements remain; any other unlisted
                            // index throws IllegalStateException through error.
                            CompositeDecoder.DECODE_DONE -> break@loop
                            else -> error("Unexpected index: $index")
                        }
                    }
                } finally {
                    // This runs on both normal exit and exceptions, so the structure opened by
                    // beginStructure is closed on every path.
                    endStructure(descriptor)
                }
            }

            // The arguments are positional in constructor order, and neighbouring Strings and
            // Booleans share types, so a swapped pair would still compile.
            return Hero(elevation, subHeader, header, subText, imageSet, altText, cta, textColor, analyticsTitle, fullWidthHeader, fullWidthSubtext)
        }
    }
}
