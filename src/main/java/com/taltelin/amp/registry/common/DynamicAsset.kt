/*
 * Pairs a Schema with the asset decoded from "data", held as a Result so failures travel with it.
 */
package com.taltelin.amp.registry.common

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DynamicAsset(
    val schema: Schema,
    @SerialName("data")
    @Contextual
    val asset: Result<Asset>
) {
    /**
     * Wraps an already decoded asset as a success.
     */
    constructor(
        schema: Schema,
        asset: Asset
    ): this(schema, Result.success(asset))
}
