/*
 * Declares a boolean configuration keyed "OrderDetailsALayerPickupPending", the pickup counterpart
 * of the pending-delivery switch, in the purchase-details group with
 * ConfigurationEnvironment.Production.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object OrderDetailsALayerPickupPending : BooleanConfiguration(
    "OrderDetailsALayerPickupPending",
    purchaseDetailsConfigurationGroup,
    "Enable Order Details A-Layer Pending Pickup",
    ConfigurationEnvironment.Production
)
