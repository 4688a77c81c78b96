/*
 * Wraps a list of images as an asset whose companion supplies the schema name and version and the
 * deserializer. The instance exposes that companion as its assetMeta.
 */
package com.taltelin.amp.image.imageset

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ImageSet(
    val images: List<Image>,
) : Asset {
    companion object : AssetMeta {
        override val schema: Schema = Schema("imageset", "1.0.0")
        /**
         * The serializer argument is ignored; the generated ImageSet serializer is always
         * returned.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<Asset> = { ImageSet.serializer() }
    }

    @Transient
    override val assetMeta: AssetMeta = ImageSet

    enum class Style {
        Default,
        Card
    }
}
