/*
 * Decodes an object holding an "images" array into a ProductImage, passing each array entry to
 * ProductImageDataItemDeserializer through a ListSerializer; ProductImageDeserializer calls it for
 * its "data" field. Only decoding does anything, and the encoding side writes nothing.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.Image
import com.taltelin.amp.kpfproductrecs.ProductImage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

class ProductImageDataDeserializer : KSerializer<ProductImage> {
  /**
   * The element order here fixes the indices matched in deserialize, so "images" must stay at
   * index 0.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("ProductImageDataDeserializer") {
      element("images", serializer<List<Image>>().descriptor)
    }

  override fun deserialize(decoder: Decoder): ProductImage {
    return decoder.decodeStructure(descriptor) {
      // Starts as an empty list, so an object without "images" still yields a ProductImage with no
      // entries.
      var images: List<Image> = emptyList()
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> images =
            decodeSerializableElement(descriptor, index, ListSerializer(ProductImageDataItemDeserializer()))
          else -> error("Unexpected index: $index")
        }
      }
      ProductImage(images)
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: ProductImage
  ) {
    // Serialization not implemented
  }
}
