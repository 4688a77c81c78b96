/*
 * Defines a field-less asset under schema "unknown" 0.0.0, whose metadata is its own companion
 * object.
 */
package com.taltelin.amp.assets.unknown

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable

@Serializable
class UnknownAsset : Asset {
    override val assetMeta: AssetMeta
        get() = Companion

    companion object : AssetMeta {
        override val schema: Schema = Schema("unknown", "0.0.0")
        /**
         * Returns the plugin-generated serializer and ignores the DynamicAssetSerializer argument,
         * since this class nests no dynamic assets.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> = { serializer() }
    }
}
