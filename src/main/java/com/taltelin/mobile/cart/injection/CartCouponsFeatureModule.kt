package com.taltelin.mobile.cart.injection

import com.taltelin.mobile.cart.ui.coupons.CartCouponsActivity
import com.taltelin.mobile.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module to add [CartCouponsActivity] and all its child fragments and view models to graph.
 */
@Module
interface CartCouponsFeatureModule {
    /**
     * Trigger for [CartCouponsActivity] contribution
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [CartCouponsFragmentModule::class]
    )
    /**
     * Dagger generates a subcomponent for this activity in ActivityScope;
     * CartCouponsFragmentModule supplies its fragment bindings.
     */
    fun contributeCartCouponsActivity(): CartCouponsActivity
}
