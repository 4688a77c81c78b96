/*
 * Registers Tabs with the view system by returning Tabs as its asset metadata and wrapping
 * TabsView in a successful composable result.
 */
package com.taltelin.amp.tabs

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class TabsViewBuilder : ViewBuilder<Tabs> {
    override fun assetMeta(): AssetMeta {
        return Tabs
    }

    override fun composable(asset: Tabs, viewBuildingContext: ViewBuildingContext): ComposableResult {
        // The rendered asset is cast back to Tabs, and the build context is captured in place of
        // the ignored third argument.
        return ComposableResult.Success(composable = { renderedAsset, modifier, _ ->
            TabsView(renderedAsset as Tabs, modifier, viewBuildingContext)
        })
    }
}
