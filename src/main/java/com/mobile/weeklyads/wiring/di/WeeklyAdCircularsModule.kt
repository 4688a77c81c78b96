/*
 * Declares Dagger Android injectors for two weekly ad activities, each in activity scope with its
 * own subcomponent of fragment injectors. WeeklyAdCircularsActivity gets the print view fragment,
 * and WeeklyAdActivity gets the shoppable weekly ad fragment and its detail fragment.
 */
package com.mobile.weeklyads.wiring.di

import com.taltelin.mobile.circular.view.ShoppableWeeklyAdDetailFragment
import com.taltelin.mobile.circular.view.ShoppableWeeklyAdFragment
import com.taltelin.mobile.circular.view.WeeklyAdActivity
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdPrintViewV2Fragment
import com.taltelin.mobile.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The injectors of the weekly ad screens (print view and shoppable weekly ad) and of their fragments. */
@Module
interface WeeklyAdCircularsModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsFragmentsModule::class])
    fun contributeWeeklyAdCircularsActivity(): WeeklyAdCircularsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [ShoppableWeeklyAdFragmentsModule::class])
    fun contributeWeeklyAdActivity(): WeeklyAdActivity
}

/**
 * These are installed only under the WeeklyAdActivity injector, so these fragments get their
 * injectors through that activity's subcomponent.
 */
@Module
interface ShoppableWeeklyAdFragmentsModule {
    @ContributesAndroidInjector
    fun contributeShoppableWeeklyAdFragment(): ShoppableWeeklyAdFragment

    @ContributesAndroidInjector
    fun contributeShoppableWeeklyAdDetailFragment(): ShoppableWeeklyAdDetailFragment
}

@Module
interface WeeklyAdCircularsFragmentsModule {
    @ContributesAndroidInjector
    fun contributeWeeklyAdPrintViewV2Fragment(): WeeklyAdPrintViewV2Fragment
}
