/*
 * Declares the boolean toggle that shows or hides the espot in the buy it again carousel, under
 * bananaStandConfigGroup.
 */
package com.taltelin.mobile.espot.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object BuyItAgainCarouselEspot : BooleanConfiguration(
    "BuyItAgainCarouselEspot",
    bananaStandConfigGroup,
    "Shows or hides the espot in the buy it again carousel.",
    ConfigurationEnvironment.Production
)
