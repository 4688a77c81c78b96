/*
 * Dagger module that generates an injector for ESpotWithAnalyticsView, so that view can receive
 * injected dependencies.
 */
package com.taltelin.mobile.espot.view.di

import com.taltelin.mobile.espot.view.custom.ESpotWithAnalyticsView
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface EspotAnalyticViewModule {
    @ContributesAndroidInjector
    fun contributeEspotWithAnalyticsView(): ESpotWithAnalyticsView
}
