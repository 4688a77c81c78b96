package com.taltelin.mobile.checkout

import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Permits user to Clip coupons for the given order.
 */
object CheckoutClipCouponsForOrder : BooleanConfiguration(
    key = "Clip coupons for order",
    group = checkoutConfigurationGroup,
    description = "Enable shortcut to clip all available coupons for a given order"
)
