/*
 * Holds an asset made of a list of dynamic assets and decodes it with a custom deserializer. The
 * companion is the asset's meta: it supplies the schema and a factory that builds a Deserializer
 * bound to a DynamicAssetSerializer. That deserializer reads the structure's element indices,
 * decodes index 0 into content and stops at DECODE_DONE.
 */
package com.taltelin.amp.embedcontainor

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAsset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

@Serializable
class EmbedContainer(val content: List<DynamicAsset> = emptyList()) : Asset {

	/**
	 * Not serialized; every instance reports the companion as its meta.
	 */
	@Transient
	override val assetMeta: AssetMeta = EmbedContainer

	companion object : AssetMeta {
		override val schema: Schema = Schema("nativeembedcontainer", "1.0.0")

		override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<Asset> =
			{ dynamicAssetSerializer ->
				Deserializer(dynamicAssetSerializer)
			}
	}

	internal class Deserializer(private val dynamicAssetSerializer: DynamicAssetSerializer) :
		DeserializationStrategy<EmbedContainer> {

		override val descriptor: SerialDescriptor = buildClassSerialDescriptor("nativeembedcontainer") {
			// The last argument marks "content" as not optional.
			element("content", serializer<List<DynamicAsset>>().descriptor, listOf(), false)
		}

		override fun deserialize(decoder: Decoder): EmbedContainer {
			// If the input has no content element, the container ends up with an empty list.
			var content: List<DynamicAsset> = listOf()

			decoder.decodeStructure(descriptor) {
				while (true) {
					when (val index = decodeElementIndex(descriptor)) {
						// Each list item is decoded through the injected dynamic serializer rather
						// than a static one.
						0 -> content = decodeSerializableElement(
							descriptor,
							index,
							deserializer = ListSerializer(dynamicAssetSerializer)
						)
						DECODE_DONE -> break
						else -> error("Unexpected index: $index")
					}
				}
			}

			return EmbedContainer(
				content = content
			)
		}

	}
}
