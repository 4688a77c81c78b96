/*
 * Declares a production boolean configuration in the checkout group that turns on v2 checkout for
 * one vendor's orders.
 */
package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object CheckoutV2Instacart : BooleanConfiguration(
    key = "CheckoutInstacartV2",
    group = checkoutConfigurationGroup,
    description = "Enable v2 checkout for Instacart orders",
    ConfigurationEnvironment.Production
)
