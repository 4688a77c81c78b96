package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringListConfiguration

/**
 * A list of state codes where a Prop 65 warning should be shown on the order review screen.
 */
object CheckoutProp65States : StringListConfiguration(
    key = "CheckoutProp65States",
    group = checkoutConfigurationGroup,
    description = "Provide a list of state codes that should show prop 65 warnings on " +
        "the order review screen",
    environment = ConfigurationEnvironment.Production,
    delimiter = "|",
    sampleValues = listOf(
        SampleValue(
            label = "Enabled States",
            value = listOf("CA")
        )
    )
)
