/*
 * Plugs ListContainer into the view registry, tying the ListContainer schema to a composable that
 * draws ListContainerView.
 */
package com.taltelin.amp.listcontainer

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class ListContainerViewBuilder : ViewBuilder<ListContainer> {
    override fun assetMeta(): AssetMeta = ListContainer

    override fun composable(
        asset: ListContainer,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult {
        // The lambda casts the normalized asset it receives, not the asset argument, so that value
        // must be a ListContainer.
        return ComposableResult.Success { normalizedAsset, modifier, _ ->
            ListContainerView(normalizedAsset as ListContainer, modifier, viewBuildingContext)
        }
    }
}
