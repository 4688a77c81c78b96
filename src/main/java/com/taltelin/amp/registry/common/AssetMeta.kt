/*
 * Describes an asset's schema and how to pick its deserializer from a DynamicAssetSerializer.
 */
package com.taltelin.amp.registry.common

import kotlinx.serialization.DeserializationStrategy

public interface AssetMeta {
    public val schema: Schema
    public val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset>
}
