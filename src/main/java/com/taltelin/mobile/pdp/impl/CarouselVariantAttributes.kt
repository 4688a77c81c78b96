package com.taltelin.mobile.pdp.impl

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * Configuration for whether or not carousels display product variant information.
 */
internal object CarouselVariantAttributes : BooleanConfiguration(
    key = configurationKeyForProductVariantInformation,
    group = configurationGroup,
    description = "If on, BFY, Buy Again and Sale Item Carousel will show Product Variant Information",
    environment = ConfigurationEnvironment.Development()
)
