package com.taltelin.mobile.checkout

import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Dev toggle for payment decline testing.
 */
object CheckoutPaymentDeclineSetup : BooleanConfiguration(
    key = "Payment Decline Setup",
    group = checkoutConfigurationGroup,
    description = "Payment decline testing dev toggle",
)
