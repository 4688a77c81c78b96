/*
 * Outermost step of the image decoding chain: reads an object with a "data" field, hands that
 * field to ProductImageDataDeserializer, which uses ProductImageDataItemDeserializer for each
 * image, and wraps the result in ProductImageData. A payload like {"data": {"images": [{"url":
 * "x"}]}} passes through all three.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.ProductImage
import com.taltelin.amp.kpfproductrecs.ProductImageData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

class ProductImageDeserializer : KSerializer<ProductImageData> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("ProductImageDeserializer") {
      element("data", serializer<ProductImage>().descriptor)
    }

  override fun deserialize(decoder: Decoder): ProductImageData {
    return decoder.decodeStructure(descriptor) {
      // Stays null if "data" is absent, and ProductImageData is then built with null rather than
      // an empty ProductImage.
      var data: ProductImage? = null
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> data = decodeSerializableElement(descriptor, index, ProductImageDataDeserializer())
          else -> error("Unexpected index: $index")
        }
      }
      ProductImageData(data)
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: ProductImageData
  ) {
    // Serialization not implemented
  }
}
