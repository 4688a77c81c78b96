package com.taltelin.mobile.weeklyads.configurations

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Defaults to false, with that default tied to the Development environment.
 */
internal object WeeklyAdLink : BooleanConfiguration(
    identifier = "WeeklyAdLink",
    group = weeklyAdConfiguration,
    readableName = "Weekly Ad Link",
    default = ConfigurationEnvironment.Development(defaultValue = false)
)
