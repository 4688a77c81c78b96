package com.mobile.weeklyads.wiring.di

import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdPrintViewV2Fragment
import com.taltelin.mobile.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The injectors of the weekly ad screen and of the print view that it shows. */
@Module
interface WeeklyAdCircularsModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsFragmentsModule::class])
    fun contributeWeeklyAdCircularsActivity(): WeeklyAdCircularsActivity
}

@Module
interface WeeklyAdCircularsFragmentsModule {
    @ContributesAndroidInjector
    fun contributeWeeklyAdPrintViewV2Fragment(): WeeklyAdPrintViewV2Fragment
}
