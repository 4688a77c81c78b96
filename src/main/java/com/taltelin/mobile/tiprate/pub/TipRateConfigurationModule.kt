/*
 * Contributes the tip rate toggles to Dagger's multibound set of configurations.
 */
package com.taltelin.mobile.tiprate.pub

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object TipRateConfigurationModule {
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        EnableTipRate
    )
}
