package com.taltelin.mobile.amp

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Native amp debug mode feature toggle
 */
object NativeAmpDebugMode :
    BooleanConfiguration(
        key = "Native Amp Debug Mode",
        group = nativeAmpGroup,
        description = "Enable debug mode to display render errors for native amp views",
        environment = ConfigurationEnvironment.Development(default = true)
    )
