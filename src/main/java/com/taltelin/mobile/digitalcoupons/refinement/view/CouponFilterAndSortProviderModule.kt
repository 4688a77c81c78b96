package com.taltelin.mobile.digitalcoupons.refinement.view

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.dagger.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/** The coupon filter view model, for the screens that choose coupon categories. */
@Module
interface CouponFilterAndSortProviderModule {
    @Binds
    @IntoMap
    @ViewModelKey(CouponFilterAndSortViewModel::class)
    fun bindCouponFilterAndSortViewModel(viewModel: CouponFilterAndSortViewModel): ViewModel
}
