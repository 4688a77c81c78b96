/*
 * Models a list of quick-link buttons as a serializable asset whose companion object serves as its
 * registry metadata, and which reports a fixed analytics navigation source.
 */
package com.taltelin.amp.quicklinks

import com.taltelin.amp.analytics.AnalyticsNavigationSource
import com.taltelin.amp.analytics.AnalyticsNavigationSourceProvider
import com.taltelin.amp.assets.common.Link
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.DynamicAssetSerializer
import com.taltelin.amp.registry.common.Schema
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class QuickLinks(
    val buttons: List<QuickLinkItem>,
) : Asset, AnalyticsNavigationSourceProvider {

    companion object : AssetMeta {
        override val schema: Schema = Schema("nativequicklinkbuttons", "1.0.0")
        /**
         * The passed serializer is ignored, and the plugin-generated serializer is always
         * returned.
         */
        override val deserializationStrategy: (DynamicAssetSerializer) -> DeserializationStrategy<out Asset> =
            { _: DynamicAssetSerializer -> serializer() }
    }

    /**
     * Transient, so it is never read from or written to the serialized form.
     */
    @Transient
    override val assetMeta: AssetMeta = Companion

    /**
     * Defaults let decoding skip absent keys: a missing buttonText, subText or icon becomes an
     * empty string, and missing links become null.
     */
    @Serializable
    data class QuickLinkItem(
        val buttonText: String = "",
        val subText: String? = "",
        val icon: String? = "",
        val webURL: String? = null,
        val deeplink: String? = null,
    ) {
        /**
         * Built anew on each read, with an empty first argument.
         */
        val cta: Link
            get() = Link("", webURL, deeplink)
    }

    @Transient
    override val analyticsNavigationSource: AnalyticsNavigationSource = QuickLinkAnalyticsNavigationSource
}
