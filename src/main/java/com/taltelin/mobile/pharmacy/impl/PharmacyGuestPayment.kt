/*
 * Declares a boolean setting that enables guest payment, with no environment given, so the
 * BooleanConfiguration default applies.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.resolver.BooleanConfiguration

public object PharmacyGuestPayment : BooleanConfiguration(
    key = "Pharmacy Guest Payment",
    group = pharmacyConfigurationGroup,
    description = "Enable guest payment",
)
