/*
 * Renders a ListItem asset: assetMeta ties this builder to the ListItem companion, and composable
 * returns a success result whose lambda draws ListItemView with the caller's modifier and an index
 * read from params.
 */
package com.taltelin.amp.listitem

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class ListItemViewBuilder : ViewBuilder<ListItem> {
    override fun assetMeta(): AssetMeta = ListItem.Companion

    override fun composable(
        asset: ListItem,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult = with(asset) {
        ComposableResult.Success { asset, modifier, params ->
            ListItemView(
                listItem = asset as ListItem,
                modifier = modifier,
                viewBuildingContext = viewBuildingContext,
                index = params!!["index"] as Int
            )
        }
    }
}
