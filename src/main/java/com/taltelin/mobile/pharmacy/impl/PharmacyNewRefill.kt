/*
 * Declares a boolean setting that enables the new refill flow, with no environment given, so the
 * default applies.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.resolver.BooleanConfiguration

public object PharmacyNewRefill : BooleanConfiguration(
    key = "Pharmacy New Refill",
    group = pharmacyConfigurationGroup,
    description = "Enable new refill flow",
)
