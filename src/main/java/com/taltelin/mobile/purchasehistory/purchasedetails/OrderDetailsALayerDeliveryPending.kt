/*
 * Declares a boolean configuration keyed "OrderDetailsALayerDeliveryPending" for the
 * pending-delivery A-Layer, sharing purchaseDetailsConfigurationGroup and
 * ConfigurationEnvironment.Production with its sibling switches.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object OrderDetailsALayerDeliveryPending : BooleanConfiguration(
    "OrderDetailsALayerDeliveryPending",
    purchaseDetailsConfigurationGroup,
    "Enable Order Details A-Layer Pending Delivery",
    ConfigurationEnvironment.Production
)
