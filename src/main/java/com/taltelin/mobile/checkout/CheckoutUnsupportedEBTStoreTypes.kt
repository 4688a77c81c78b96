package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringListConfiguration

/**
 * Store type codes are split on "|". The sample also lists "Unknown" as a literal entry beside the
 * short codes. 
 */
object CheckoutUnsupportedEBTStoreTypes : StringListConfiguration(
    key = "UnsupportedEBTStoreTypes",
    group = checkoutConfigurationGroup,
    description = "Provide a list of store types that don't support EBT",
    sampleValues = listOf(SampleValue(
                            "Unsupported Types",
                            listOf(
                                "WG",
                                "AL",
                                "HS",
                                "PU",
                                "MF",
                                "X",
                                "Unknown"
                            )
    )),
    environment = ConfigurationEnvironment.Production,
    delimiter = "|"
)
