/*
 * Contributes the Pickup and ModalityFees configurations to a Dagger multibound set of
 * BaseConfiguration entries.
 */
package com.taltelin.mobile.modality.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.modality.ModalityConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object ModalityConfigurationModule {

    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<@JvmSuppressWildcards BaseConfiguration<*>> {
        return hashSetOf(
            ModalityConfigurations.Pickup,
            ModalityConfigurations.ModalityFees
        )
    }
}
