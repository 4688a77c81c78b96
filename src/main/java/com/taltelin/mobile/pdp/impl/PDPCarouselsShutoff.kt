package com.taltelin.mobile.pdp.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Feature switch for the ability to shut off recommendation carousels on the PDP page
 */
internal object PDPCarouselsShutoff : BooleanConfiguration(
    key = configurationKeyForPDPCarouselVisibility,
    group = configurationGroup,
    description = "If on, BFY, Buy Again and Sale Item Carousel will show on PDP",
    environment = ConfigurationEnvironment.Production
)
