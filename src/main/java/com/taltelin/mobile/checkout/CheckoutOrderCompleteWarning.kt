package com.taltelin.mobile.checkout

import com.taltelin.boundary_delimited_configuration_resolver.BoundaryDelimitedConfiguration
import com.taltelin.boundary_delimited_configuration_resolver.OctothorpeDecoder
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue

/**
 * Copy for the warning card shown when an order is complete.
 */
object CheckoutOrderCompleteWarning : BoundaryDelimitedConfiguration(
    key = "OrderCompleteWarning",
    group = checkoutConfigurationGroup,
    description = "Enable and provide the copy for use on the order complete warning card",
    environment = ConfigurationEnvironment.Production,
    sampleValues = listOf(
        SampleValue(
            label = "Increased Demand",
            value = "#HEADER#Limited Inventory#MSG#Due to increased demand, " +
                " you may experience longer lead times and limited inventory. " +
                "If you need to cancel or update your order, please call 1-800-EXAMPLE" +
                " (1-800-555-0199). We appreciate your understanding as we work hard " +
                "to keep our services available to you."
        )
    )
), OctothorpeDecoder
