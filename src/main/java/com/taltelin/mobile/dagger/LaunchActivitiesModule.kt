package com.taltelin.mobile.dagger

import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loading.LoadingActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** Injectors for the launcher and the home screen. */
@Module
abstract class LaunchActivitiesModule {
    @ContributesAndroidInjector
    abstract fun contributeLoadingActivity(): LoadingActivity

    @ContributesAndroidInjector
    abstract fun contributeHomeActivity(): HomeActivity
}
