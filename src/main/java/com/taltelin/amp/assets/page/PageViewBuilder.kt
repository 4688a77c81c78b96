/*
 * Builds the view for a page asset: it records the page title in the analytics user info under
 * PAGE_NAME, then returns a successful result whose composable renders PageView.
 */
package com.taltelin.amp.assets.page

import androidx.compose.ui.Modifier
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

internal class PageViewBuilder : ViewBuilder<Page> {
    override fun assetMeta(): AssetMeta = Page

    override fun composable(
        asset: Page,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult {
        // This runs when composable() is called, not when the returned lambda draws, so the title
        // is stored even if the view never shows.
        viewBuildingContext.analyticsContext.userInfo["PAGE_NAME"] = asset.meta.title
        // The lambda ignores modifier and viewResolvers and casts its own asset argument, not the
        // captured one, to Page.
        return ComposableResult.Success { pageAsset: Asset, modifier: Modifier, viewResolvers: Map<String, Any>? ->
            PageView(
                pageAsset as Page,
                viewBuildingContext
            )
        }
    }
}
