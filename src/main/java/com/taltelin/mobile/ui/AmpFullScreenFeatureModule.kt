/*
 * Dagger module that generates an activity-scoped injector for AmpFullScreenActivity and includes
 * the view model bindings.
 */
package com.taltelin.mobile.ui

import com.taltelin.mobile.dagger.ActivityScope
import dagger.android.ContributesAndroidInjector

/**
 * Module to support Dagger in [AmpFullScreenActivity]
 */
@dagger.Module(includes = [(AmpFullScreenModule::class)])
internal interface AmpFullScreenFeatureModule {
    /**
     * Dagger generates a subcomponent for this activity from the return type.
     */
    @ActivityScope
    @ContributesAndroidInjector
    fun contributeAmpFullScreenActivity(): AmpFullScreenActivity
}
