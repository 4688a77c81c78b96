/*
 * Defines a boolean configuration flag, keyed PurchaseHistorySubstitutionsEntry, that toggles an
 * entry point for substitutions from purchase history.
 */
package com.taltelin.mobile.purchasehistory.configuration

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Shares the purchase history group and development environment setting with PastOrdersALayer.
 */
object PurchaseHistorySubstitutionsEntry : BooleanConfiguration(
    key = "PurchaseHistorySubstitutionsEntry",
    description = "Enable Entry Point for Substitutions from Purchase History",
    group = purchaseHistoryConfigurationGroup,
    environment = ConfigurationEnvironment.Development()
)
