/*
 * Declares a Production boolean setting in the Pharmacy group that switches Rx delivery on.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Unlike the Development settings, this one is declared for Production.
 */
public object PharmacyDelivery : BooleanConfiguration(
    key = "PharmacyDelivery",
    group = pharmacyConfigurationGroup,
    description = "Enable Rx delivery",
    environment = ConfigurationEnvironment.Production
)
