/*
 * Has dagger.android generate an injector subcomponent for CartActivity, whose ActivityScope
 * bindings are kept once per activity instance.
 */
package com.taltelin.mobile.cart.injection

import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Adds [CartActivity] to the graph.
 */
@Module
interface CartFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeCartActivity(): CartActivity
}
