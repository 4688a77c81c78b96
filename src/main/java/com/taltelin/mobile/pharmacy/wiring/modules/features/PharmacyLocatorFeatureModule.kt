/*
 * Gives PharmacyLocatorActivity its own ActivityScope subcomponent, built from the locator
 * fragment and ViewModel modules. The list and details fragments then inject as its children and
 * see its ViewModel map.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.PharmacyLocatorActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyLocatorFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PharmacyLocatorFragmentModule::class,
            PharmacyLocatorModule::class
        ]
    )
    fun contributePharmacyLocatorActivity(): PharmacyLocatorActivity
}
