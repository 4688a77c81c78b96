package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * DCPEXP-60979 - Switching on this toggle will not show estimated subtotal on
 * checkout/scheduling screens
 */
object CheckoutDisableEstimatedSubtotal : BooleanConfiguration(
    key = "CheckoutDisableEstimatedSubtotal",
    group = checkoutConfigurationGroup,
    description = "Switching on this toggle will not show estimated subtotal on checkout" +
        " scheduling screens (DCPEXP-60979)",
    environment = ConfigurationEnvironment.Production
)
