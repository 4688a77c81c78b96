/*
 * Contributes both weekly ad flags to Dagger's multibound set of configurations, where they merge
 * with elements other modules add.
 */
package com.taltelin.mobile.weeklyads.configurations

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Weekly Ads related configurations
 */
@Module
object WeeklyAdsConfigurations {

    /**
     * A new hash set is built on each call, so the flags' order is not kept.
     */
    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> = hashSetOf(
        WeeklyAdShopDeal,
        WeeklyAdLink
    )
}
