/*
 * Declares a boolean configuration keyed "OrderDetailsALayer", grouped with the other
 * purchase-details switches and given ConfigurationEnvironment.Production.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object OrderDetailsALayer : BooleanConfiguration(
    "OrderDetailsALayer",
    purchaseDetailsConfigurationGroup,
    "Enable Order Details A-Layer",
    ConfigurationEnvironment.Production
)
