/*
 * Declares the boolean toggle for the sale items carousel espot, in the shared espot configuration
 * group.
 */
package com.taltelin.mobile.espot.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object SaleItemsCarouselEspot : BooleanConfiguration(
    "SaleItemsCarouselEspot",
    bananaStandConfigGroup,
    "Sale Items carousel espot",
    ConfigurationEnvironment.Production
)
