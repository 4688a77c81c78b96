package com.taltelin.mobile.yellowtag.di

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The sale items screen's injector, with the yellow tag services it lists from. */
@Module(includes = [YellowTagModule::class])
interface YellowTagItemsModule {

    @ActivityScope
    @ContributesAndroidInjector
    fun contributeYellowTagItemsActivity(): YellowTagItemsActivity
}
