package com.taltelin.mobile.amp

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Deeplink support for native amp
 */
object NativeAmpDeeplinkEnabled :
    BooleanConfiguration(
        manualOverrideKey = "NativeAmpDeeplinkEnabled",
        group = nativeAmpGroup,
        description = "Enable the ability to enable amp deep links",
        defaultValue = ConfigurationEnvironment.Production
    )
