/*
 * Declares a boolean configuration keyed "OrderDetailsALayerPickupDeliveryCancelled", whose
 * description names both cancelled pickup and cancelled delivery, so one switch serves both in the
 * purchase-details group.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object OrderDetailsALayerPickupDeliveryCancelled : BooleanConfiguration(
    "OrderDetailsALayerPickupDeliveryCancelled",
    purchaseDetailsConfigurationGroup,
    "Enable Order Details A-Layer for Cancelled Pickup and Delivery",
    ConfigurationEnvironment.Production
)
