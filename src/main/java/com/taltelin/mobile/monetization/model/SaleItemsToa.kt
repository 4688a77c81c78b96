/*
 * Boolean flag keyed SaleItemsToaEnabled, which differs from the object name, in
 * bananaStandConfigGroup, with ConfigurationEnvironment.Production passed to BooleanConfiguration.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object SaleItemsToa : BooleanConfiguration(
    "SaleItemsToaEnabled",
    bananaStandConfigGroup,
    "When true, will use the new Toa code instead of the old deprecated espot in Sale Items",
    ConfigurationEnvironment.Production
)
