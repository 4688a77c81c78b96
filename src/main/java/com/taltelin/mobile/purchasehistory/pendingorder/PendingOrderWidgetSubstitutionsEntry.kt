package com.taltelin.mobile.purchasehistory.pendingorder

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Configuration used for displaying the entrypoint for substitutions from the pending order widget.
 */
object PendingOrderWidgetSubstitutionsEntry : BooleanConfiguration(
    key = "PendingOrderWidgetSubstitutionsEntry",
    group = pendingOrderWidgetConfigurationGroup,
    description = "Enable Entry Point for Substitutions from Pending Order Widget",
    environment = ConfigurationEnvironment.Development()
)
