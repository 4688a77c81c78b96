/*
 * Lets Dagger Android inject CheckoutActivity through its own generated subcomponent.
 */
package com.taltelin.mobile.checkout.wiring

import com.taltelin.mobile.checkout.impl.CheckoutActivity
import com.taltelin.mobile.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dependency Injection Module for checkout feature
 *
 */
@Module
abstract class CheckoutFeatureModule {

    /**
     * That subcomponent is ActivityScope-scoped and installs CheckoutModule and
     * CheckoutFragmentsModule, whose bindings then belong to one activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(
            modules = [
                CheckoutModule::class,
                CheckoutFragmentsModule::class
            ]
    )
    abstract fun contributeCheckoutActivity(): CheckoutActivity
}
