/*
 * Declares a boolean configuration keyed "PickupDeliveryRefunds", one switch whose description
 * covers refunds for both pickup and delivery, in the purchase-details group.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object PickupDeliveryRefunds : BooleanConfiguration(
    "PickupDeliveryRefunds",
    purchaseDetailsConfigurationGroup,
    "Enable Pickup and Delivery Refunds",
    ConfigurationEnvironment.Production
)
