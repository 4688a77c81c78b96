package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringListConfiguration

/**
 * A list of valid states to show that SNAP orders are available online.
 */
object CheckoutSNAPEnabledStates : StringListConfiguration(
    key = "CheckoutSNAPEnabledStates",
    group = checkoutConfigurationGroup,
    description = "Provide a list of state codes that allow SNAP online",
    environment = ConfigurationEnvironment.Development(true, "ALL"),
    delimiter = "|",
    sampleValues = listOf(
        SampleValue(
            label = "All states",
            value = listOf("ALL")
        ),
        SampleValue(
            label = "Ohio and Kentucky",
            value = listOf("OH", "KY")
        )
    )
)
