/*
 * Declares a boolean setting that enables digital receipts, scoped to the Development environment.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * The key is the spaced text given here, not the object name.
 */
public object PharmacyDigitalReceipts : BooleanConfiguration(
    key = "Pharmacy Digital Receipt",
    group = pharmacyConfigurationGroup,
    description = "Enable digital receipts",
    environment = ConfigurationEnvironment.Development()
)
