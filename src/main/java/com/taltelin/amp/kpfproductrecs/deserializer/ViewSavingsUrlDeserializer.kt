/*
 * Reads two string fields of an object into ViewSavingsUrls, storing "nativeWebUrl" as the
 * fallback deeplink and "web" as the primary deeplink.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.ViewSavingsUrls
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.serializer

internal class ViewSavingsUrlDeserializer : KSerializer<ViewSavingsUrls> {
  /**
   * The declaration order sets the indices used in deserialize: "nativeWebUrl" is 0 and "web" is
   * 1.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("ViewSavingsUrlDeserializer") {
      element("nativeWebUrl", serializer<String>().descriptor)
      element("web", serializer<String>().descriptor)
    }

  override fun deserialize(decoder: Decoder): ViewSavingsUrls {
    return decoder.decodeStructure(descriptor) {
      var deeplinkFallbackUrl: String? = null
      // Both start as null, so a missing key leaves its constructor argument null instead of
      // failing.
      var deeplinkUrl: String? = null
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> deeplinkFallbackUrl = decodeStringElement(descriptor, index)
          1 -> deeplinkUrl = decodeStringElement(descriptor, index)
          else -> error("Unexpected index: $index")
        }
      }

      // Argument order matters: {"nativeWebUrl": "a", "web": "b"} yields ViewSavingsUrls("a",
      // "b"), with the fallback first.
      ViewSavingsUrls(deeplinkFallbackUrl, deeplinkUrl)
    }
  }

  override fun serialize(
    encoder: Encoder,
    value: ViewSavingsUrls
  ) {
    // Serialization not implemented
  }
}
