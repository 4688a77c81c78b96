/*
 * A Dagger module that provides the Firebase Analytics instance and adds a relay wrapping it to
 * the set of telemetry relays.
 */
package com.taltelin.mobile.analytics.firebase.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltelin.telemetry.Relay
import com.taltelin.telemetry.firebase.FirebaseAnalyticsRelay
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Sends the developer metrics of telemetry events to Firebase Analytics.
 */
@Module
object FirebaseAnalyticsModule {
    /**
     * This binding has no scope annotation.
     */
    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * IntoSet contributes this relay to the multibound Set of Relay, alongside any others bound
     * into that set.
     */
    @Provides
    @IntoSet
    fun provideFirebaseAnalyticsRelay(firebaseAnalytics: FirebaseAnalytics): Relay =
        FirebaseAnalyticsRelay(firebaseAnalytics)
}
