package com.taltelin.mobile.cart.injection

import com.taltelin.mobile.cart.ui.coupons.CartCouponsFragment
import com.taltelin.mobile.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module to route fragment and view model injection.
 */
@Module(includes = [CartCouponsViewModelModule::class])
interface CartCouponsFragmentModule {
    /**
     * Trigger for [CartCouponsFragment] contribution.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeCartCouponsFragment(): CartCouponsFragment
}
