/*
 * Boolean flag whose key is HomeHeroToaLegacy-Android rather than its object name, grouped in
 * bananaStandConfigGroup with ConfigurationEnvironment.Production.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object HomeHeroToaV2 : BooleanConfiguration(
    "HomeHeroToaLegacy-Android",
    bananaStandConfigGroup,
    "When true, will use the new Toa code in the Hero Rotator",
    ConfigurationEnvironment.Production
)
