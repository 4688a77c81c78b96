package com.taltelin.mobile.sunset

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * When on, allows the version sunset to disable old versions
 */
object Sunset : BooleanConfiguration(
    key = "VersionSunset",
    group = versionManagementGroup,
    description = "When on, allows the version sunset to disable old versions",
    environment = ConfigurationEnvironment.Production
)
