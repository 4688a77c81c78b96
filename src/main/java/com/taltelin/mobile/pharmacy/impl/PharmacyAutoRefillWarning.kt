/*
 * Declares a Production string setting in the Pharmacy group that holds the alert text for the
 * auto refill enrollment page.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Its sample value shows the expected shape: a #MSG# marker followed by the message text.
 */
public object PharmacyAutoRefillWarning : StringConfiguration(
    key = "PharmacyAutoRefillWarning",
    group = pharmacyConfigurationGroup,
    description = "Provide alert message text to be displayed on auto refill enrollment page",
    sampleValues = listOf(SampleValue(
        label = "AutoRefill warning",
        value = "#MSG#Due to regulations, California locations are currently ineligible."
    )),
    environment = ConfigurationEnvironment.Production
)
