/*
 * Adds the LocationConsentStates configuration to the Dagger multibound set of BaseConfiguration,
 * where it joins the elements other modules contribute.
 */
package com.taltelin.mobile.locationconsent.wiring.di

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.mobile.locationconsent.pub.model.LocationConsentConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object LocationConsentConfigurationModule {

    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<@JvmSuppressWildcards BaseConfiguration<*>> = hashSetOf(
        LocationConsentConfigurations.LocationConsentStates
    )
}
