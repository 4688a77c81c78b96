/*
 * Gives RxTrackerActivity an ActivityScope subcomponent built from RxTrackerFragmentModule and
 * PharmacyRxTrackerModule. Its fragments inject as children that share the activity's bindings and
 * ViewModel map.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface PharmacyRxTrackerFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            RxTrackerFragmentModule::class,
            PharmacyRxTrackerModule::class
        ]
    )
    fun contributeRxTrackerActivity(): RxTrackerActivity
}
