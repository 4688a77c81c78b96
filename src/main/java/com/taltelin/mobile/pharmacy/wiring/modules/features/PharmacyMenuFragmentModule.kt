/*
 * Generates FragmentScope injector subcomponents for PharmacyMenuFragment and
 * NewPharmacyMenuFragment. Both sit under the menu activity's subcomponent, so each resolves the
 * same activity-level bindings and ViewModel map.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.menu.ui.NewPharmacyMenuFragment
import com.taltelin.mobile.pharmacy.impl.menu.ui.PharmacyMenuFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyMenuFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributePharmacyMenuFragment(): PharmacyMenuFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeNewPharmacyMenuFragment(): NewPharmacyMenuFragment
}
