/*
 * Models an asset that carries two lists of dynamic assets, one for enrolled users and one for
 * non-enrolled users. Its decoding strategy is written by hand. The companion supplies the schema
 * id and version, and builds a Deserializer around whichever DynamicAssetSerializer it is given.
 * That deserializer then decodes every list element through it.
 */
package com.taltelin.amp.boostwrapper

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema

import kotlin.reflect.typeOf

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

/**
 * Boost Wrapper
 *
 * Functions to display different assests based on a condition
 *
 * kotlin schema equivalent:
 * {
 *  "id": "nativeboostwrapper",
 *  "version": "1.0.0",
 *  "enrolledContent": List<DynamicAsset>,
 *  "nonEnrolledContent": List<DynamicAsset>
 * }
 *
 */

class BoostWrapper(
    val enrolledContent: List<DynamicAsset> = listOf(),
    val nonEnrolledContent: List<DynamicAsset> = listOf()
) : Asset {
    /**
     * Points at the companion, so an instance reports the same schema and strategy the registry
     * uses.
     */
    override val assetMeta: AssetMeta = BoostWrapper
    companion object : AssetMeta {
        override val schema = Schema("nativeboostwrapper", "1.0.0")
        /**
         * This is a factory rather than a fixed strategy because element decoding depends on the
         * DynamicAssetSerializer supplied at call time.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> = { dynamicAssetSerializer: DynamicAssetSerializer ->
            Deserializer(dynamicAssetSerializer)
        }
    }


    private class Deserializer(val dynamicAssetSerializer: DynamicAssetSerializer) : DeserializationStrategy<BoostWrapper> {
        /**
         * Element order fixes indices 0 and 1, which deserialize matches on, so reordering these
         * lines would swap the two fields.
         */
        override val descriptor = buildClassSerialDescriptor("BoostWrapper") {
            element("enrolledContent", serializer(typeOf<List<DynamicAsset>>()).descriptor)
            element("nonEnrolledContent", serializer(typeOf<List<DynamicAsset>>()).descriptor)
        }

        override fun deserialize(decoder: Decoder): BoostWrapper {
            // These defaults mean a missing key yields an empty list rather than a failure.
            var enrolledContent = listOf<DynamicAsset>()
            var nonEnrolledContent = listOf<DynamicAsset>()

            decoder.decodeStructure(descriptor) {
                while (true) {
                    // For input holding only nonEnrolledContent, the decoder returns 1 and then
                    // DECODE_DONE, so enrolledContent stays empty. Any other index raises
                    // IllegalStateException.
                    when (val index = decodeElementIndex(descriptor)) {
                        // Wrapping the dynamic serializer in ListSerializer decodes each element
                        // through it, not through the descriptor's static serializer.
                        0 -> enrolledContent =
                            decodeSerializableElement(descriptor, 0, ListSerializer(dynamicAssetSerializer))
                        1 -> nonEnrolledContent =
                            decodeSerializableElement(descriptor, 1, ListSerializer(dynamicAssetSerializer))
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index: $index")
                    }
                }
            }

            return BoostWrapper(enrolledContent, nonEnrolledContent)
        }
    }
}
