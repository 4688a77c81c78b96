/*
 * Declares the boolean toggle for the home screen coupon carousel espot, in the shared espot
 * configuration group.
 */
package com.taltelin.mobile.espot.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

object HomeScreenCouponCarouselEspot : BooleanConfiguration(
    "HomeScreenCouponCarouselEspot",
    bananaStandConfigGroup,
    "HomeScreen coupon carousel espot",
    ConfigurationEnvironment.Production
)
