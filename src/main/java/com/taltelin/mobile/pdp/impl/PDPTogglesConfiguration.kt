/*
 * Shared key strings and the group for the PDP boolean configurations.
 */
package com.taltelin.mobile.pdp.impl

import com.taltelin.configuration.ConfigurationGroup

internal const val configurationGroupID = "PDPConfigurations"
internal const val configurationKeyForProductVariantInformation = "CarouselVariantAttributes"
internal const val configurationKeyForPDPCarouselVisibility = "HarrisTeeterPDPCarouselsShutoff"

/**
 * Both PDP toggle objects use this one group, so they are grouped under configurationGroupID.
 */
internal val configurationGroup = ConfigurationGroup(configurationGroupID)
