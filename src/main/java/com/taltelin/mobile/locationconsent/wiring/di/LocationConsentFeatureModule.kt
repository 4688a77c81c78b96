/*
 * Pulls in the entry point and ViewModel bindings, and has dagger-android generate an
 * activity-scoped subcomponent that injects LocationConsentActivity.
 */
package com.taltelin.mobile.locationconsent.wiring.di

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.locationconsent.impl.LocationConsentActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        LocationConsentEntryPointModule::class,
        LocationConsentModule::class
    ]
)
interface LocationConsentFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector()
    fun contributeLocationConsentActivityInjector(): LocationConsentActivity
}
