/*
 * Defines the "Purchase Details" group that each flag object here passes in.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.configuration.ConfigurationGroup

val purchaseDetailsConfigurationGroup = ConfigurationGroup("Purchase Details")
