package com.taltelin.mobile.checkout

import com.taltelin.boundary_delimited_configuration_resolver.BoundaryDelimitedConfiguration
import com.taltelin.boundary_delimited_configuration_resolver.OctothorpeDecoder
import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue

/**
 * A message that can inform the user about issues that can lead to item fallout
 */
object CheckoutItemFalloutAlertMessage : BoundaryDelimitedConfiguration(
    key = "ItemFalloutAlertMsg",
    group = checkoutConfigurationGroup,
    description = "Provide message to display on the v1 checkout item fallout page",
    environment = ConfigurationEnvironment.Production,
    sampleValues = listOf(
        SampleValue(
            label = "Limited Inventory",
            value = "#HEADER#Limited Inventory#MSG#Due to high demand, " +
                "we temporarily have limited inventory on various items and are" +
                " unable to include the following products in your order."
        )
    )
), OctothorpeDecoder
