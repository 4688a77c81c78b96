package com.taltelin.mobile.checkout

import com.taltelin.configuration.ConfigurationGroup

/**
 * Shared configuration group for all checkout configurations.
 */
val checkoutConfigurationGroup = ConfigurationGroup("Checkout")
