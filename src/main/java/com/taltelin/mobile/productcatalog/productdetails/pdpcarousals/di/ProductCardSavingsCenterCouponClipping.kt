/*
 * Declares a production boolean configuration that gates coupon clipping on product cards within
 * this package's group.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di

import com.taltelin.configuration.ConfigurationEnvironment
import com.taltelin.configuration.resolver.BooleanConfiguration

/**
 * The key is the constant of the same name, and the configuration module registers this object in
 * the multibound set.
 */
internal object ProductCardSavingsCenterCouponClipping : BooleanConfiguration(
    productCardSavingsCenterCouponClipping,
    configurationGroup,
    "Allow users to clip or unclip coupon on product card",
    ConfigurationEnvironment.Production,
)
