/*
 * Dagger module that puts ProductListAssetViewModel into the ViewModel multibinding map under its
 * class key, so a map-based factory can create it.
 */
package com.taltelin.amp.productlist

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface AmpProductListAssetModule {
    @ViewModelKey(ProductListAssetViewModel::class)
    @Binds
    @IntoMap
    fun bindPurchaseDetailsDemoViewModel(viewModel: ProductListAssetViewModel): ViewModel
}
