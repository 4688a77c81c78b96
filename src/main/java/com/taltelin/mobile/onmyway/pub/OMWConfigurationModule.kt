package com.taltelin.mobile.onmyway.pub

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * The configuration module for the On My Way pickup workflow.
 */
@Module
object OMWConfigurationModule {

    /**
     * This adds this toggle to the multibound configuration set alongside other features'
     * contributions.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>>
            = hashSetOf(
                EnablePickupSpotMonitor
        )
}
