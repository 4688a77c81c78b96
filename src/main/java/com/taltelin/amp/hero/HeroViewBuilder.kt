/*
 * Declares how Hero assets render: the builder reports Hero's companion as its metadata and always
 * returns a successful composable that draws HeroView.
 */
package com.taltelin.amp.hero

import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

public class HeroViewBuilder : ViewBuilder<Hero> {
    override fun assetMeta(): AssetMeta = Hero.Companion

    /**
     * The lambda casts its asset argument to Hero and reuses this call's captured
     * viewBuildingContext.
     */
    override fun composable(
        asset: Hero,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult =
        ComposableResult.Success(
            composable = { _asset, modifier, _ ->
                HeroView(_asset as Hero, modifier, viewBuildingContext)
            }
        )
}
