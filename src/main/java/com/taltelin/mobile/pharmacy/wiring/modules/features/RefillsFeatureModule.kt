/*
 * Creates the activity-scoped injector for RefillsActivity. Its subcomponent installs the Refills
 * fragment and ViewModel modules, so the fragment subcomponents nested under it inherit those
 * ViewModel bindings.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.refills.ui.RefillsActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RefillsFeatureModule {
    @ContributesAndroidInjector(
        modules = [
            RefillsFragmentModule::class,
            RefillsModule::class,
        ]
    )
    @ActivityScope
    fun contributeRefillsActivity(): RefillsActivity
}
