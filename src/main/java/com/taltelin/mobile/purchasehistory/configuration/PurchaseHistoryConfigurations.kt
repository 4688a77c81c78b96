/*
 * Holds the configuration group that the purchase history flags in this package reference.
 */
package com.taltelin.mobile.purchasehistory.configuration

import com.taltelin.configuration.ConfigurationGroup

val purchaseHistoryConfigurationGroup = ConfigurationGroup(
    name = "Purchase History"
)
