/*
 * Defines the configuration group used by ALayerGetPaymentsService and
 * TaltelinPayLoginScreenToggle, plus a Dagger module contributing the getPayments toggle.
 */
package com.taltelin.mobile.krogerpay.di

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationGroup
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * A top-level val, so every toggle that references it shares this one group instance.
 */
val KungFuPandaConfigGroup = ConfigurationGroup("KungFu Panda")

@Module
object ALayerGetPaymentsTogglesModule {
    // Elements join the app-wide multibound Set<BaseConfiguration<*>>, alongside contributions
    // such as TaltelinPayTogglesModule's.
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> {
        return hashSetOf(
            ALayerGetPaymentsService
        )
    }
}
