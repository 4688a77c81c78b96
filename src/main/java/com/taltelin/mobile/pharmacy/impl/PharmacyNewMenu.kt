/*
 * Declares a boolean setting that enables the new pharmacy menu, scoped to the Development
 * environment.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

public object PharmacyNewMenu : BooleanConfiguration(
    key = "Pharmacy New Menu",
    group = pharmacyConfigurationGroup,
    description = "Enable pharmacy new menu",
    environment = ConfigurationEnvironment.Development()
)
