/*
 * Connects QuickLinks assets to their view. assetMeta returns QuickLinks.Companion, and composable
 * wraps QuickLinksView in ComposableResult.Success.
 */
package com.taltelin.amp.quicklinks

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class QuickLinksViewBuilder : ViewBuilder<QuickLinks> {
    override fun assetMeta(): AssetMeta = QuickLinks.Companion

    override fun composable(
        asset: QuickLinks,
        viewBuildingContext: ViewBuildingContext,
    ): ComposableResult =
        ComposableResult.Success { _asset, modifier, _ ->
            QuickLinkComposable.QuickLinksView(
                quickLinks = _asset as QuickLinks,
                modifier = modifier,
                viewBuildingContext = viewBuildingContext,
            )
        }
}
