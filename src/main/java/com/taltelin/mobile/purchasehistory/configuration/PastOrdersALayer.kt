/*
 * Defines a boolean configuration flag, keyed PastOrdersALayer, that toggles fetching past orders
 * from the A-Layer.
 */
package com.taltelin.mobile.purchasehistory.configuration

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Registered in the purchase history group with a development environment setting.
 */
object PastOrdersALayer : BooleanConfiguration(
    key = "PastOrdersALayer",
    description = "Enable fetching Past Orders from A-Layer",
    group = purchaseHistoryConfigurationGroup,
    environment = ConfigurationEnvironment.Development()
)
