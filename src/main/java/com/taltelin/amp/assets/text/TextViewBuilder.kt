/*
 * Tells the registry how to render a Text asset: the builder reports Text's metadata and wraps a
 * TextView call in a successful composable result.
 */
package com.taltelin.amp.assets.text

import androidx.compose.runtime.Composable
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class TextViewBuilder : ViewBuilder<Text> {

    override fun assetMeta(): AssetMeta = Text

    /**
     * The lambda renders the asset it is given, cast to Text, rather than the captured asset
     * parameter, so any other asset type throws at that cast. The lambda's third argument is
     * ignored, and the builder's viewBuildingContext is captured.
     */
    override fun composable(asset: Text, viewBuildingContext: ViewBuildingContext): ComposableResult =
        ComposableResult.Success(
            @Composable { _asset, modifier, _ ->
                TextView(
                    text = _asset as Text,
                    modifier = modifier,
                    viewBuildingContext = viewBuildingContext,
                )
            },
        )
}
