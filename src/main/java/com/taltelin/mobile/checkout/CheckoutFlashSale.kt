package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Enables the flash sales feature in checkout for Ocado sourced orders
 */
object CheckoutFlashSale : BooleanConfiguration(
    "CheckoutFlashSale",
    checkoutConfigurationGroup,
    "Enable the flash sales feature in checkout for Ocado sourced orders",
    ConfigurationEnvironment.Production
)
