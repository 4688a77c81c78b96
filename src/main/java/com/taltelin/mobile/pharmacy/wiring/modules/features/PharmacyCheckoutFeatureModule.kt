/*
 * Registers an activity-scoped injector for PharmacyCheckoutActivity, installing
 * PharmacyCheckoutModule and PharmacyCheckoutFragmentModule in its generated subcomponent.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.checkout.ui.PharmacyCheckoutActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * PharmacyCheckoutFeatureModule
 */
@Module
interface PharmacyCheckoutFeatureModule {
    /**
     * Fragments contributed by the fragment module become children of this subcomponent and see
     * its bindings.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyCheckoutModule::class, PharmacyCheckoutFragmentModule::class])
    fun contributePharmacyCheckoutActivity(): PharmacyCheckoutActivity
}
