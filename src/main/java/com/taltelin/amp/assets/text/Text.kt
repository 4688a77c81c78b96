/*
 * Declares the serializable text asset, which holds two strings that default to empty. Its
 * companion object is the asset's metadata, giving the schema identity and the deserializer, and
 * each instance also reports a fixed analytics navigation source.
 */
package com.taltelin.amp.assets.text

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.AnalyticsNavigationSourceProvider
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class Text(
    val text: String = "",
    val plainText: String = "",
) : Asset, AnalyticsNavigationSourceProvider {

    /**
     * Transient keeps this out of the serialized form; the initializer sets it again on every
     * decoded instance.
     */
    @Transient
    override val assetMeta: AssetMeta = Companion

    @Transient
    override val analyticsNavigationSource: AnalyticsNavigationSource = TextAnalyticsNavigationSource

    companion object : AssetMeta {
        /**
         * Schema name "text" at version "1.0.0" identifies this asset type.
         */
        override val schema: Schema = Schema("text", "1.0.0")
        /**
         * Ignores the dynamic serializer argument and always returns the generated serializer.
         */
        override val deserializationStrategy:
            (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> =
                { _ -> Text.serializer() }
    }
}
