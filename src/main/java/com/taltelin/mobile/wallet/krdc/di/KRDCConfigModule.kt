/*
 * Contributes the KRDCNativeScreens boolean toggle to a Dagger multibound set of BaseConfiguration
 * entries, where any consumer that collects that set can read it.
 */
package com.taltelin.mobile.wallet.krdc.di

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@StabilityInferred(parameters = 0)
@Module
internal object KRDCConfigModule {
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> {
        // With @ElementsIntoSet every element of this set is merged into the shared set, so
        // further toggles can be added here.
        return hashSetOf(KRDCNativeScreens)
    }

    object KRDCNativeScreens : BooleanConfiguration(
        key = "KRDCNativeScreens",
        group = KungFuPandaConfigGroup,
        description = "If toggle is on, KRDC native screens will be launched",
        environment = ConfigurationEnvironment.Development(false),
    )
}
