package com.taltelin.mobile.cart.injection

import com.taltelin.configuration.BaseConfiguration
import com.taltelin.configuration.ConfigurationGroup
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

/**
 * Configuration group for cart features.
 */
val cartConfigurationGroup = ConfigurationGroup("Cart")

/**
 * The cart's configurations, for the configuration manager's set.
 */
@Module
object CartConfigurations {
    @Provides
    @ElementsIntoSet
    fun provideConfigurations(): Set<BaseConfiguration<*>> = hashSetOf(PriceSummaryInCart)
}
