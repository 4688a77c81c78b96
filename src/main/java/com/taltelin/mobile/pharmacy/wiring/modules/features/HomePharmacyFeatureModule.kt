/*
 * Contributes an injector for HomePharmacyFragment whose subcomponent installs HomePharmacyModule.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.pharmacy.impl.home.widget.ui.HomePharmacyFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * HomePharmacyFeatureModule
 */
@Module
abstract class HomePharmacyFeatureModule {
    /**
     * There is no scope annotation here, so this subcomponent cannot hold scoped bindings.
     */
    @ContributesAndroidInjector(modules = [HomePharmacyModule::class])
    abstract fun contributeHomePharmacyFragment(): HomePharmacyFragment
}
