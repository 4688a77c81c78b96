/*
 * Declares the configuration group that pending order widget flags register under.
 */
package com.taltelin.mobile.purchasehistory.pendingorder

import com.taltelin.configuration.ConfigurationGroup

val pendingOrderWidgetConfigurationGroup: ConfigurationGroup = ConfigurationGroup(
    name = "Pending Order Widget"
)
