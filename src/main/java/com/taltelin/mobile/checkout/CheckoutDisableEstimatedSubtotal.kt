package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * DCPEXP-60979 - Switching on this toggle will not show estimated subtotal on
 * checkout/scheduling screens
 */
object CheckoutDisableEstimatedSubtotal : BooleanConfiguration(
    isEnabledKeyTitle = "CheckoutDisableEstimatedSubtotal",
    group = checkoutConfigurationGroup,
    description = "Switching on this toggle will not show estimated subtotal on checkout" +
        " scheduling screens (DCPEXP-60979)",
    defaultConfiguration = ConfigurationEnvironment.Production
)
