/*
 * Turns an Espot asset into a renderable EspotView composable, and reports Espot itself as its
 * asset metadata.
 */
package com.taltelin.amp.espot

import androidx.compose.ui.Modifier
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.Asset
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class EspotViewBuilder : ViewBuilder<Espot> {
  override fun assetMeta(): AssetMeta {
    return Espot
  }

  override fun composable(
    asset: Espot,
    viewBuildingContext: ViewBuildingContext
  ): ComposableResult {
    // Renders the asset supplied at call time, cast to Espot, rather than the asset parameter; the
    // parent index comes from the "child index" subscription and is null if it is missing or not
    // an Int.
    return ComposableResult.Success { _asset: Asset, modifier: Modifier, subscriptions: Map<String, Any>? ->
      EspotView(
        espot = _asset as Espot,
        modifier = modifier,
        viewBuildingContext = viewBuildingContext,
        indexOfParent = subscriptions?.get("child index") as? Int
      )
    }
  }
}
