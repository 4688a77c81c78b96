package com.taltelin.mobile.sunset

import com.taltelin.configuration.ConfigurationGroup

/**
 * Description: Sunset configurations
 */
val versionManagementGroup: ConfigurationGroup =
    ConfigurationGroup(name = "Version Management")
