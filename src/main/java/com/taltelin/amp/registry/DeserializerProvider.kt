package com.taltelin.amp.registry

import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema

import kotlinx.serialization.DeserializationStrategy

/**
 * The deserializer provider interface is used by the AssetRegistry's to retrieve the deserializer(s) associated to this provider
 */
interface DeserializerProvider {
    /**
     * Returns the deserializer associated with the supplied [schema]
     * @return null if the schema does not exist in the provider
     */
    fun getDeserializer(schema: Schema): (DynamicAssetSerializer.() -> DeserializationStrategy<out Asset>)?
}
