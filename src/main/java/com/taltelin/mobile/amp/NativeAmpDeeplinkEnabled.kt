package com.taltelin.mobile.amp

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Deeplink support for native amp
 */
object NativeAmpDeeplinkEnabled :
    BooleanConfiguration(
        key = "NativeAmpDeeplinkEnabled",
        group = nativeAmpGroup,
        description = "Enable the ability to enable amp deep links",
        environment = ConfigurationEnvironment.Production
    )
