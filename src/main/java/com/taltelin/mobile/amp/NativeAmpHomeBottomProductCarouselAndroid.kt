package com.taltelin.mobile.amp

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * Home bottom carousel native amp feature toggle
 */
object NativeAmpHomeBottomProductCarouselAndroid :
    StringConfiguration(
        key = "NativeAmpHomeBottomProductCarouselAndroid",
        group = nativeAmpGroup,
        description = "Replace the home screen curated list with a Native AMP component",
        sampleValues = listOf(
            SampleValue(
                "Default",
                "nativeembedcontainer/1.0.0/avery/curatedlist"
            )
        ),
        environment = ConfigurationEnvironment.Production
    )
