/*
 * Decodes JSON objects with "schema" and "data" fields into DynamicAsset, picking the data's
 * deserializer from the schema read so far. The DeserializerProvider returns a factory for a
 * schema, which is called with this serializer. When it has none, the data is still consumed as
 * UnknownAsset and the result holds an UnknownSchemaError failure.
 */
package com.taltelin.amp.registry.common

import com.taltelin.amp.assets.unknown.UnknownAsset
import com.taltelin.amp.registry.DeserializerProvider
import com.taltelin.amp.registry.error.NativeAmpError
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.json.JsonDecoder

class DynamicAssetSerializer(
    private val deserializerProvider: DeserializerProvider
): KSerializer<DynamicAsset> {
    /**
     * Element indexes 0 and 1 match the JSON names "schema" and "data", which the when below
     * relies on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("DynamicAsset") {
            element<Schema>("schema")
            element<Asset>("data")
        }

    override fun deserialize(decoder: Decoder): DynamicAsset {
        // Only JSON input is accepted; any other decoder fails with IllegalArgumentException.
        require(decoder is JsonDecoder)

        // This placeholder is still in place if "data" comes before "schema", so field order in
        // the input decides which deserializer is looked up.
        var schema = Schema("none", "0.0.0")
        var asset: Result<Asset>? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        schema = decodeSerializableElement(descriptor, index, Schema.serializer())
                    }
                    1 -> {
                        // This is null when the provider has no deserializer for the schema; the
                        // cast to Asset is unchecked.
                        val asset_ = deserializerProvider.getDeserializer(schema)?.let {
                            @Suppress("UNCHECKED_CAST")
                            Result.success(
                                decodeSerializableElement(
                                    descriptor,
                                    index,
                                    it(this@DynamicAssetSerializer) as DeserializationStrategy<Asset>
                                )
                            )
                        }

                        // No deserializer for this schema: consume the data and report the schema as unknown
                        asset = if (asset_ == null) {
                            // The element must still be decoded to move past it before the next
                            // index is read.
                            decodeSerializableElement(descriptor, index, UnknownAsset.serializer())
                            Result.failure(NativeAmpError.UnknownSchemaError(schema))
                        } else {
                            asset_
                        }
                    }
                    CompositeDecoder.DECODE_DONE -> {
                        break
                    }
                    else -> error("Unexpected index: $index")
                }
            }
        }

        // Throws NullPointerException when the input had no "data" element.
        return DynamicAsset(schema, asset!!)
    }

    override fun serialize(encoder: Encoder, value: DynamicAsset) {

    }
}
