/*
 * Generates FragmentScope injector subcomponents for the locator list and details fragments.
 * Because PharmacyLocatorFeatureModule installs this module, each fragment's subcomponent is a
 * child of the locator activity's subcomponent and inherits its bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.details.PharmacyLocatorDetailsFragment
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.ui.list.PharmacyLocatorListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Being internal, this module can be referenced only from code in the same Kotlin module, such as
 * PharmacyLocatorFeatureModule.
 */
@Module
internal interface PharmacyLocatorFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacyLocatorListFragment(): PharmacyLocatorListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacyLocatorDetailsFragment(): PharmacyLocatorDetailsFragment
}
