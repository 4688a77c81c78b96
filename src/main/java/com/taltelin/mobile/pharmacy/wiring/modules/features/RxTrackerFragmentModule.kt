/*
 * Registers the two RxTracker screens, status and date of birth, with dagger-android. Each gets
 * its own fragment-scoped subcomponent, which lists no modules and draws every binding from the
 * component that installs this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.features

import com.taltelin.mobile.dagger.FragmentScope
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob.RxTrackerDOBFragment
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.status.RxTrackerStatusFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface RxTrackerFragmentModule {

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxTrackerStatusFragment(): RxTrackerStatusFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeRxTrackerDOBFragment(): RxTrackerDOBFragment
}
