package com.taltelin.mobile.purchasehistory.carousel.wiring

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope
import com.taltelin.mobile.purchasehistory.carousel.impl.PurchaseHistoryCarouselViewModel
import com.taltelin.mobile.purchasehistory.wiring.PurchaseHistoryProviderModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * The purchase history carousel's view model, with the purchase history provider it loads the
 * orders from; the carousel is shown on home.
 */
@Module(includes = [PurchaseHistoryProviderModule::class])
internal interface PurchaseHistoryCarouselViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(PurchaseHistoryCarouselViewModel::class)
    fun bindPurchaseHistoryCarouselViewModel(viewModel: PurchaseHistoryCarouselViewModel): ViewModel

    companion object {
        @Provides
        fun provideMyPurchasesScope(): PurchaseHistoryScope = PurchaseHistoryScope.HomePageCarousel
    }
}
