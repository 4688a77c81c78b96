/*
 * Declares one boolean configuration toggle, keyed "TipRate" and filed in the tip rate toggle
 * group.
 */
package com.taltelin.mobile.tiprate.pub

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object EnableTipRate : BooleanConfiguration(
    description = "Opens Tip Rate native experience",
    group = tipRateToggleGroup,
    key = "TipRate",
    environment = ConfigurationEnvironment.Development(false)
)
