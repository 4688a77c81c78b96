/*
 * Builds image set views: assetMeta ties this builder to ImageSet, and composable returns a
 * successful result whose lambda renders through ImageSetView.
 */
package com.taltelin.amp.image.imageset

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class ImageSetViewBuilder : ViewBuilder<ImageSet> {
    override fun assetMeta(): AssetMeta = ImageSet

    override fun composable(
        asset: ImageSet,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult {
        // The lambda casts the asset it receives rather than capturing the one passed here, and
        // turns a null context map into an empty one.
        return ComposableResult.Success { _asset, modifier, contextMap ->
            ImageSetView(_asset as ImageSet, modifier, contextMap.orEmpty())
        }
    }
}
