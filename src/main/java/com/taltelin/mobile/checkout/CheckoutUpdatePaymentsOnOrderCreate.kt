/*
 * Declares a production boolean configuration in the checkout group that decides whether an
 * update-payment call is made on checkout create, for the single-card case its description names.
 */
package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object CheckoutUpdatePaymentsOnOrderCreate : BooleanConfiguration(
    key = "CheckoutUpdatePaymentsOnOrderCreate",
    group = checkoutConfigurationGroup,
    description = "To make update payment call or not on checkout create and having single CC",
    ConfigurationEnvironment.Production
)
