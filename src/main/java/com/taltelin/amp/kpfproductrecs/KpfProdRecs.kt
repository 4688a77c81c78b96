/*
 * Serializable product recommendation asset with titles, anchor link text, child items and
 * view-savings URLs; its companion supplies the schema and deserialization strategy, and only
 * items has a default.
 */
package com.taltelin.amp.kpfproductrecs

import com.taltelin.amp.kpfproductrecs.deserializer.ChildrenDeserializer
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class KpfProdRecs(
    val productRecTitle: String?,
    val anchorLinkTitle: String?,
    val anchorLinkNav: String?,
    val items: List<Children> = emptyList(),
    val viewSavingsTitle: String?,
    val viewSavingsUrls: ViewSavingsUrls?
) : Asset {
    // Not part of the serialized form.
    @Transient
    override val assetMeta: AssetMeta = Companion

    /**
     * The companion object itself is the AssetMeta, so all instances share one schema and
     * strategy.
     */
    companion object : AssetMeta {
        override val schema = Schema("kpfprodrecs", "1.0.0")
        /**
         * The serializer argument is ignored; each call returns a new ChildrenDeserializer.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> =
            { _: DynamicAssetSerializer ->
                ChildrenDeserializer()
            }
    }
}
