/*
 * Boolean flag whose key, PurchaseDetailsToa, matches the object name; it sits in
 * bananaStandConfigGroup and passes ConfigurationEnvironment.Production.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object PurchaseDetailsToa : BooleanConfiguration(
    "PurchaseDetailsToa",
    bananaStandConfigGroup,
    "When true, will use the new Toa code in the Purchase Details screen",
    ConfigurationEnvironment.Production
)
