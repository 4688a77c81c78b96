/*
 * Registers the auto-rotator with the view registry. It hands back a composable that draws the
 * asset through AutoRotatorView, passing along the modifier and the building context.
 */
package com.taltelin.amp.autorotator

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class AutoRotatorViewBuilder() : ViewBuilder<AutoRotator> {
    override fun assetMeta(): AssetMeta = AutoRotator.Companion

    override fun composable(asset: AutoRotator, viewBuildingContext: ViewBuildingContext): ComposableResult {
        // The lambda's asset parameter shadows the outer one and is cast, so a non-AutoRotator
        // asset throws ClassCastException when composed.
        return ComposableResult.Success { asset, modifier, _ ->
            AutoRotatorView(autoRotator = asset as AutoRotator, modifier = modifier, viewBuildingContext = viewBuildingContext)
        }
    }
}
