/*
 * Models a page asset made of metadata plus a list of nested dynamic assets, and decodes it under
 * the "nativescreen" schema, version 1.0.0. The companion object serves as the page's AssetMeta.
 * Its strategy builds a Deserializer bound to whichever DynamicAssetSerializer it is invoked on,
 * so each content entry decodes through that serializer.
 */
package com.taltelin.amp.assets.page

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.decodeStructure

internal class Page(
    val meta: Meta,
    val content: List<DynamicAsset> = emptyList()
) : Asset {

    override val assetMeta: AssetMeta = Page

    companion object : AssetMeta {
        override val schema: Schema = Schema("nativescreen", "1.0.0")
        /**
         * Invoked with a DynamicAssetSerializer receiver; the Deserializer keeps that instance so
         * nested content items decode through the same serializer.
         */
        override val deserializationStrategy: (DynamicAssetSerializer.() -> DeserializationStrategy<Asset>) = { Deserializer(this) }
    }

    private class Deserializer(private val dynamicAssetSerializer: DynamicAssetSerializer) : DeserializationStrategy<Page> {
        @OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("nativescreen") {
            element<Meta>("meta")
            element<List<DynamicAsset>>("content")
        }

        override fun deserialize(decoder: Decoder): Page {
            // Fallbacks when a key is absent: meta becomes a placeholder titled "title" with the
            // default description, and content stays empty, so neither key is required.
            var meta = Meta("title")
            var content: List<DynamicAsset> = emptyList()
            decoder.decodeStructure(descriptor) {
                while (true) {
                    // Keys may arrive in any order; index 0 and 1 follow the descriptor's element
                    // order. A repeated key overwrites the earlier value, and any other index
                    // throws IllegalStateException.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> meta = decodeSerializableElement(descriptor, index, Meta.serializer())
                        // Each list item is decoded by the injected serializer, so items of
                        // different asset types can sit in one list.
                        1 -> content = decodeSerializableElement(descriptor, index, ListSerializer(dynamicAssetSerializer))
                        CompositeDecoder.DECODE_DONE -> break
                        else -> error("Unexpected index: $index")
                    }
                }
            }

            return Page(meta, content)
        }
    }
}
