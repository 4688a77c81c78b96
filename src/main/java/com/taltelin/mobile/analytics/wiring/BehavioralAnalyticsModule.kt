package com.taltelin.mobile.analytics.wiring

import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsConfiguration
import com.taltelin.mobile.analytics.app.BehavioralAnalyticsTelemetryDelegate
import com.taltelin.mobile.analytics.app.DefaultBehavioralAnalyticsConfiguration
import dagger.Binds
import dagger.Module

/**
 * A module to bind services required by analytics system.
 */
@Module(
    includes = [
        AnalyticsManagerModule::class,
        BehavioralAnalyticsMapperModule::class
    ]
)
/**
 * Callers that inject unqualified BehavioralAnalytics get the telemetry delegate. The instance
 * built by BehavioralAnalyticsMapperModule is reached only through the AnalyticsMapper qualifier.
 */
interface BehavioralAnalyticsModule {

    /**
     * Returns [BehavioralAnalytics] class that sends data about user behavior.
     */
    @Binds
    fun bindBehavioralAnalyticsTelemetryDelegate(
        behavioralAnalyticsTelemetryDelegate: BehavioralAnalyticsTelemetryDelegate
    ): BehavioralAnalytics

    /**
     * Returns [BehavioralAnalyticsConfiguration] class that configures analytics.
     */
    @Binds
    fun bindBehavioralAnalyticsConfiguration(
        behavioralAnalyticsConfiguration: DefaultBehavioralAnalyticsConfiguration
    ): BehavioralAnalyticsConfiguration
}
