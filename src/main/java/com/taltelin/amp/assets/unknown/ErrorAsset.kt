/*
 * Wraps a raw JSON string as a serializable Asset, with the companion object providing the "error"
 * schema and deserializer that the instance reports as its metadata.
 */
package com.taltelin.amp.assets.unknown

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ErrorAsset(val json: String) : Asset {
    companion object : AssetMeta {
        override val schema = Schema("error", "0.0.0")
        /**
         * Ignores the DynamicAssetSerializer argument and always returns this class's generated
         * serializer.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> =
            { ErrorAsset.serializer() }
    }

    /**
     * Kept out of serialized output, so only the json field is encoded.
     */
    @Transient
    override val assetMeta: AssetMeta = Companion
}
