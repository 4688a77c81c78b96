/*
 * Describes a header-over-content block asset and how it is read from JSON. The companion object
 * is the asset meta: the registry matches its schema, and its strategy builds a deserializer
 * around the registry's serializer, so the nested header and content decode through that
 * serializer.
 */
package com.taltelin.amp.contentactionblock

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

/**
 * A header asset over a content asset, on a backdrop tinted with backgroundColor (#RRGGBB).
 */
class ContentActionBlock(
    val header: DynamicAsset?,
    val content: DynamicAsset?,
    val backgroundColor: String,
) : Asset {
    /**
     * Every block shares the companion as its meta, so each one reports the same schema.
     */
    override val assetMeta: AssetMeta = ContentActionBlock

    companion object : AssetMeta {
        override val schema = Schema("nativecontentactionblock", "1.0.0")

        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> =
            { dynamicAssetSerializer -> ContentActionBlockDeserializer(dynamicAssetSerializer) }
    }

    /** Reads the two nested assets with the registry's serializer; a missing color is white. */
    private class ContentActionBlockDeserializer(
        private val dynamicAssetSerializer: DynamicAssetSerializer,
    ) : KSerializer<ContentActionBlock> {
        /**
         * Element indices 0, 1 and 2 here are the branches in deserialize; reordering them would
         * swap the fields.
         */
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ContentActionBlock") {
            element("header", serializer<DynamicAsset>().descriptor)
            element("content", serializer<DynamicAsset>().descriptor)
            element("backgroundColor", String.serializer().descriptor)
        }

        override fun deserialize(decoder: Decoder): ContentActionBlock {
            var header: DynamicAsset? = null
            var content: DynamicAsset? = null
            // The color stays white when its key is absent, and header and content stay null in
            // the same way.
            var backgroundColor = "#FFFFFF"
            decoder.decodeStructure(descriptor) {
                loop@ while (true) {
                    // For {"backgroundColor": "#000000", "header": {...}} the indices come back 2,
                    // then 0, then DECODE_DONE, so the JSON key order does not matter.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        // This is decoded through the serializer that the registry passes in, not
                        // a default one.
                        0 -> header = decodeSerializableElement(descriptor, index, dynamicAssetSerializer)
                        1 -> content = decodeSerializableElement(descriptor, index, dynamicAssetSerializer)
                        2 -> backgroundColor = decodeStringElement(descriptor, index)
                        else -> error("Unexpected index: $index")
                    }
                }
            }
            return ContentActionBlock(header, content, backgroundColor)
        }

        override fun serialize(encoder: Encoder, value: ContentActionBlock) {
        }
    }
}
