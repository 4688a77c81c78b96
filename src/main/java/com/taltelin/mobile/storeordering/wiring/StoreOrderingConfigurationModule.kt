/*
 * Adds the store ordering boolean toggles to the app's shared set of configurations through Dagger
 * set multibinding.
 */
package com.taltelin.mobile.storeordering.wiring

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.resolver.BooleanConfiguration
import com.taltelin.mobile.storeordering.StoreOrderingConfigurations
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Module for Store Ordering Configurations.
 */
@Module
public object StoreOrderingConfigurationModule {

    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf<BooleanConfiguration>(
        StoreOrderingConfigurations.OrderAhead,
        StoreOrderingConfigurations.OrderAheadWidgetDisabled,
    )
}
