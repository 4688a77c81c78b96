/*
 * Boolean flag keyed FuelPointsToa in bananaStandConfigGroup; as a Kotlin object it exists once,
 * passing ConfigurationEnvironment.Production to BooleanConfiguration.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object FuelPointsToggle : BooleanConfiguration(
    "FuelPointsToa",
    bananaStandConfigGroup,
    "When true, will use the new Toa code in Fuel Points screen",
    ConfigurationEnvironment.Production
)
