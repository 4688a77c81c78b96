/*
 * Defines a boolean flag keyed "WeeklyAdLink" in the weekly ad group, scoped to development with a
 * default of false.
 */
package com.taltelin.mobile.weeklyads.configurations

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

internal object WeeklyAdLink : BooleanConfiguration(
    key = "WeeklyAdLink",
    group = weeklyAdConfiguration,
    description = "Weekly Ad Link",
    environment = ConfigurationEnvironment.Development(default = false)
)
