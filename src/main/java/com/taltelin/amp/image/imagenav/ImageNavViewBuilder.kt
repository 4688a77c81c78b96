/*
 * Maps ImageNav assets to a view: the builder reports ImageNav's companion as its metadata and
 * always returns a successful composable that draws ImageNavView.
 */
package com.taltelin.amp.image.imagenav

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

public class ImageNavViewBuilder : ViewBuilder<ImageNav> {
    override fun assetMeta(): AssetMeta = ImageNav.Companion

    override fun composable(
        asset: ImageNav,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult {
        // The lambda casts its asset argument to ImageNav, ignores its third argument and captures
        // this call's viewBuildingContext.
        return ComposableResult.Success(
            composable = { _asset, modifier, _ ->
                ImageNavView(_asset as ImageNav, modifier, viewBuildingContext)
            }
        )
    }
}
