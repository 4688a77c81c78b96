/*
 * Declares a single boolean configuration object for the ecomm promo widget, keyed
 * "EcommPromoWidget" in the shared purchase-details group.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object EcommPromoWidget : BooleanConfiguration(
    "EcommPromoWidget",
    purchaseDetailsConfigurationGroup,
    "Enable Ecomm Promo Widget",
    ConfigurationEnvironment.Production
)
