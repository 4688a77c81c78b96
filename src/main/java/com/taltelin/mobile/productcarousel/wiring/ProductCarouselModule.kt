/*
 * Registers ProductCarouselViewModel in Dagger's ViewModel multibinding map, keyed by its class.
 */
package com.taltelin.mobile.productcarousel.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.productcarousel.builder.ui.ProductCarouselViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
interface ProductCarouselModule {
    /**
     * A map-based factory can then build this view model when asked for that class.
     */
    @ViewModelKey(ProductCarouselViewModel::class)
    @Binds
    @IntoMap
    fun bindProductCarouselViewModel(
        productCarouselViewModel: ProductCarouselViewModel
    ): ViewModel
}
