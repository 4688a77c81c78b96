/*
 * Contributes ALayerFuelPayServices to a Dagger multibound Set of BaseConfiguration, where it is
 * merged with entries from other modules.
 */
package com.taltelin.mobile.krogerpay.fuelpay.di

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
object ALayerFuelPayTogglesModule {

    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        ALayerFuelPayServices,
    )
}
