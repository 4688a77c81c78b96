/*
 * Ties ContentActionBlock's shared meta to a view builder whose result is always Success, handing
 * the normalized asset, cast back to ContentActionBlock, and the modifier to
 * ContentActionBlockView.
 */
package com.taltelin.amp.contentactionblock

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class ContentActionBlockViewBuilder : ViewBuilder<ContentActionBlock> {
    override fun assetMeta(): AssetMeta = ContentActionBlock

    override fun composable(
        asset: ContentActionBlock,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult = ComposableResult.Success { normalizedAsset, modifier, _ ->
        ContentActionBlockView(normalizedAsset as ContentActionBlock, modifier)
    }
}
