package com.taltelin.mobile.storelocator.wiring

import com.taltelin.configuration.BaseConfiguration

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Module inclusion for Store Locator feature flag toggles.
 */
@Module
object StoreLocatorConfigurationModule {

    /**
     * Contributes no toggles yet; an empty set adds nothing to the multibound toggle set.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf()
}
