package com.taltelin.mobile.amp

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.SampleValue
import com.taltelin.configuration.resolver.StringConfiguration

/**
 * A feature toggle for the amp hero/slider component
 */
object NativeAmpHomeHeroAndroid :
    StringConfiguration(
        key = "NativeAmpHomeHeroAndroid",
        group = nativeAmpGroup,
        description = "Replace the home screen hero with a Native AMP component",
        sampleValues = listOf(
            SampleValue("Default", "nativeembedcontainer/1.0.0/native/homepage-slider")
        ),
        environment = ConfigurationEnvironment.Production
    )
