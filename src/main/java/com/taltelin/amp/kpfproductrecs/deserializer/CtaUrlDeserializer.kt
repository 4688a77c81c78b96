/*
 * Reads the three call-to-action link variants of a product item into CtaUrls;
 * ChildrenDataDeserializer calls it for the ctaUrls field.
 */
package com.taltelin.amp.kpfproductrecs.deserializer

import com.taltelin.amp.kpfproductrecs.CtaUrls
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class CtaUrlDeserializer : KSerializer<CtaUrls>{
    /**
     * Indices 0, 1 and 2 stand for web, nativeWebUrl and deeplink in that order, matching the
     * cases in deserialize.
     */
    override val descriptor = buildClassSerialDescriptor("CtaUrlDeserializer") {
        element<String>("web")
        element<String>("nativeWebUrl")
        element<String>("deeplink")

    }

    override fun serialize(encoder: Encoder, value: CtaUrls) {}

    override fun deserialize(decoder: Decoder): CtaUrls {
        // Unlike the product item's text fields, these start as null, so a missing link arrives as
        // null rather than an empty string; an object with only deeplink gives two nulls.
        var web: String? = null
        var nativeWebUrl: String? = null
        var deeplink: String? = null
        val compositDecoder = decoder.beginStructure(descriptor)

        // The loop stops at DECODE_DONE; any other unknown index throws IllegalStateException
        // through error.
        parsing@while (true){
            when(val index = compositDecoder.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> break@parsing
                0 -> web = compositDecoder.decodeStringElement(descriptor, index)
                1 -> nativeWebUrl = compositDecoder.decodeStringElement(descriptor, index)
                2 -> deeplink = compositDecoder.decodeStringElement(descriptor, index)
                else -> error("Unexpected index: $index")
            }

        }
        compositDecoder.endStructure(descriptor)

        // Named arguments keep each link in its own property whatever the parameter order of
        // CtaUrls.
        return CtaUrls(
            deeplink = deeplink,
            nativeWebUrl = nativeWebUrl,
            web = web
        )
    }

}
