/*
 * Declares a boolean setting for the print preview tab on the digital receipt details page,
 * limited to the Development environment.
 */
package com.taltelin.mobile.pharmacy.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * The key is the spaced text given here, not the object name.
 */
public object PharmacyDigitalReceiptDetailsPrintPreviewTab : BooleanConfiguration(
    key = "Pharmacy Digital Receipt Details Print View Tab",
    group = pharmacyConfigurationGroup,
    description = "Enable print preview tab on the digital receipt details page",
    environment = ConfigurationEnvironment.Development()
)
