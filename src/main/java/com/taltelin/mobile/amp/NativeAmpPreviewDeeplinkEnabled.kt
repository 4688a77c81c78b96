package com.taltelin.mobile.amp

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Deeplink support for native amp for previews
 */
object NativeAmpPreviewDeeplinkEnabled :
    BooleanConfiguration(
        key = "NativeAmpPreviewDeeplinkEnabled",
        group = nativeAmpGroup,
        description = "Enable the ability to preview amp deep links",
        environment = ConfigurationEnvironment.Production
    )
