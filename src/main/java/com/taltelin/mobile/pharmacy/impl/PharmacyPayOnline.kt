/*
 * Declares a Production boolean setting in the Pharmacy group that enables paying online.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

public object PharmacyPayOnline : BooleanConfiguration(
    key = "PharmacyPayOnline",
    group = pharmacyConfigurationGroup,
    description = "Enable pay online",
    environment = ConfigurationEnvironment.Production
)
