/*
 * Declares a production boolean configuration that is read under the must-buy key within this
 * package's group.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Because it is an object, it is a single instance, and the configuration module adds it to the
 * multibound set.
 */
internal object MustBuyConfiguration : BooleanConfiguration(
    configurationKeyForMustBuyProducts,
    configurationGroup,
    "If on, Offers inclusion will be added as part of default inclusions",
    ConfigurationEnvironment.Production,
)
