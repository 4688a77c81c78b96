/*
 * Binds StoreLocatorNavigatorImpl as StoreLocatorNavigator and includes
 * StoreLocatorConfigurationModule, which adds an empty set to the toggle multibinding.
 */
package com.taltelin.mobile.storelocator.wiring

import com.taltelin.mobile.storelocator.StoreLocatorNavigator
import com.taltelin.mobile.storelocator.impl.StoreLocatorNavigatorImpl

import dagger.Binds
import dagger.Module

/**
 * Module for providing the implementation to [StoreLocatorNavigator].
 */
@Module(
    includes = [
        StoreLocatorConfigurationModule::class
    ]
)
interface StoreLocatorNavigatorModule {
    /**
     * Binds only aliases the type, so Dagger must be able to build StoreLocatorNavigatorImpl from
     * its own bindings.
     */
    @Binds
    fun bindStoreLocatorNavigator(navigator: StoreLocatorNavigatorImpl): StoreLocatorNavigator
}
