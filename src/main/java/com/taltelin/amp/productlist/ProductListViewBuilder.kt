/*
 * Renders a ProductList asset: assetMeta ties this builder to the ProductList companion, and
 * composable returns a success lambda that draws ProductListView with the asset handed to the
 * lambda, the view-building context and the injected ViewModel factory, ignoring the modifier and
 * params.
 */
package com.taltelin.amp.productlist

import androidx.lifecycle.ViewModelProvider
import com.taltelin.amp.registry.ComposableResult
import com.taltelin.amp.registry.common.AssetMeta
import com.taltelin.amp.registry.common.ViewBuilder
import com.taltelin.amp.registry.common.ViewBuildingContext

/**
 * The factory is passed on unchanged to ProductListView on every composition.
 */
class ProductListViewBuilder(private val viewModelFactory: ViewModelProvider.Factory) :
    ViewBuilder<ProductList> {
    override fun assetMeta(): AssetMeta = ProductList.Companion

    override fun composable(
        asset: ProductList,
        viewBuildingContext: ViewBuildingContext
    ): ComposableResult = with(asset) {
        ComposableResult.Success { asset, _, _ ->
            ProductListView(
                _asset = asset,
                viewBuildingContext = viewBuildingContext,
                viewModelFactory = viewModelFactory
            )
        }
    }
}
