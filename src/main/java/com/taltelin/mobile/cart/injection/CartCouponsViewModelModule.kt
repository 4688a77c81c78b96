package com.taltelin.mobile.cart.injection

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.cart.ui.coupons.CartCouponsViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Adds [CartCouponsViewModel] to the view models that the screen's factory creates.
 */
@Module
interface CartCouponsViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(CartCouponsViewModel::class)
    fun bindCartCouponsViewModel(viewModel: CartCouponsViewModel): ViewModel
}
