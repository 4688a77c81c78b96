package com.taltelin.mobile.sunset

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * When on, forces the version sunset to show for all versions
 */
object ForceSunset : BooleanConfiguration(
    key = "ForceVersionSunset",
    group = versionManagementGroup,
    description = "When on, forces the version sunset to show for all versions",
    environment = ConfigurationEnvironment.Development(false)
)
