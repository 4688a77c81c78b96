/*
 * Builds the view for KpfProdRecs assets. It reports KpfProdRecs as its asset metadata and wraps
 * KpfProdRecsListView in a successful composable.
 */
package com.taltelin.amp.kpfproductrecs

import androidx.lifecycle.ViewModelProvider
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

class KpfProdRecsViewBuilder(
    val viewModelFactory: ViewModelProvider.Factory
) : ViewBuilder<KpfProdRecs> {

    override fun assetMeta(): AssetMeta = KpfProdRecs

    override fun composable(asset: KpfProdRecs, viewBuildingContext: ViewBuildingContext): ComposableResult {

        // The view is drawn from the lambda's own asset argument cast to KpfProdRecs, not from the
        // asset parameter, so any other asset type throws ClassCastException.
        return ComposableResult.Success { _asset, _, _ ->
            KpfProdRecsListView(_asset as KpfProdRecs, viewBuildingContext, viewModelFactory)
        }
    }
}
