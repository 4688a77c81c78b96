/*
 * Supplies the Dagger bindings that turn behavioral analytics scenarios into relayed events. It
 * builds a mapper lookup map from BehavioralAnalyticsMapper.mappers and creates a
 * BehavioralAnalytics instance from the configuration under the @AnalyticsMapper qualifier. That
 * qualified instance is then wrapped in a BehavioralAnalyticsRelay. The mapper relay and the
 * analytics relay both go into the multibound Relay set.
 */
package com.taltelin.mobile.analytics.wiring

import com.taltelin.analytics.BehavioralAnalytics
import com.taltelin.analytics.BehavioralAnalyticsConfiguration
import com.taltelin.analytics.BehavioralAnalyticsRelay
import com.taltelin.mobile.analytics.app.mapper.AnalyticsMapper
import com.taltelin.mobile.analytics.app.mapper.BehavioralAnalyticsMapper
import com.taltelin.mobile.analytics.app.mapper.BehavioralAnalyticsMapperRelay
import com.taltelin.telemetry.Relay
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import kotlin.reflect.KClass

/**
 * A module to provide the behavioral mapper.
 */
@Module
abstract class BehavioralAnalyticsMapperModule {
    @Binds
    @IntoSet
    abstract fun bindAnalyticsMapperRelay(
        mapperRelay: BehavioralAnalyticsMapperRelay
    ): Relay

    companion object {
        @Provides
        fun provideMappers(): Map<KClass<*>, BehavioralAnalyticsMapper<*, *>> {
            // associateBy keeps only the last mapper for each key, so two mappers with the same
            // scenarioClass leave just the later one in the map.
            val mapperLookup = BehavioralAnalyticsMapper.mappers.associateBy {
                it.scenarioClass
            }
            val mapperTypedDataLookup = BehavioralAnalyticsMapper.mappers.associateBy {
                it.scenarioDataClass
            }
            // Each mapper is reachable by either class: a mapper with scenarioClass X and
            // scenarioDataClass Y yields X→mapper and Y→mapper. On a shared key, the data-class
            // entry wins because the right operand of + overrides.
            return mapperLookup + mapperTypedDataLookup
        }

        /**
         * The qualifier keeps this instance apart from the unqualified BehavioralAnalytics that
         * BehavioralAnalyticsModule binds to the telemetry delegate.
         */
        @AnalyticsMapper
        @Provides
        fun provideBehavioralAnalytics(
            behavioralAnalyticsConfiguration: BehavioralAnalyticsConfiguration
        ): BehavioralAnalytics {
            return BehavioralAnalytics.create(behavioralAnalyticsConfiguration)
        }

        @Provides
        @IntoSet
        fun provideAnalyticsRelay(
            @AnalyticsMapper behavioralAnalytics: BehavioralAnalytics
        ): Relay {
            return BehavioralAnalyticsRelay(behavioralAnalytics)
        }
    }
}
