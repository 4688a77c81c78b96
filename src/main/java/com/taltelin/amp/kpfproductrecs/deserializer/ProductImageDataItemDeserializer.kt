/*
 * Decodes one image entry, such as {"url": "x"}, into an Image; ProductImageDataDeserializer
 * applies it to each element of the "images" array.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.Image
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

class ProductImageDataItemDeserializer : KSerializer<Image> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("ProductImageDataDeserializer.Item") {
      element("url", serializer<String>().descriptor)
    }

  override fun deserialize(decoder: Decoder): Image {
    return decoder.decodeStructure(descriptor) {
      // Stays null when the entry has no "url" key, and that null is then passed to Image
      // unchanged.
      var imageUrl: String? = null
      while (true) {
        // Index 0 is "url"; any other index stops decoding through error() with an
        // IllegalStateException.
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> imageUrl = decodeStringElement(descriptor, index)
          else -> error("Unexpected index: $index")
        }
      }
      // The one decoded url fills both Image constructor arguments, so {"url": "x"} gives
      // Image("x", "x").
      Image(imageUrl, imageUrl)
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: Image
  ) {
    // Serialization not implemented
  }
}
