/*
 * Contributes the dump-log toggle to a Dagger multibound set of configurations, merged with any
 * other contributions to that set.
 */
package com.taltelin.mobile.dumplog

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
internal object DumpLogConfigurationModule {
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<@JvmSuppressWildcards BaseConfiguration<*>> = hashSetOf(
        DumpLogConfiguration.DumpLog
    )
}
