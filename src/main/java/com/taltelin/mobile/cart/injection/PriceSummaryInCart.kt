/*
 * Declares a boolean configuration, registered in the cart configuration group, that controls
 * whether the new price summary appears in the cart.
 */
package com.taltelin.mobile.cart.injection

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.configuration.resolver.BooleanConfiguration

@StabilityInferred(parameters = 0)
object PriceSummaryInCart : BooleanConfiguration(
    key = "PriceSummaryInCart",
    group = cartConfigurationGroup,
    description = "Boolean to determine visibility of new price summary in cart"
)
