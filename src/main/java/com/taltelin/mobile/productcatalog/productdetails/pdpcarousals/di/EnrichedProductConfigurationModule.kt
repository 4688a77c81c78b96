/*
 * Holds the group identifier and the remote keys shared by the boolean configurations declared in
 * this package.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di

import com.taltelin.configuration.ConfigurationGroup

internal const val configurationGroupID = "EnrichedProductCatalogConfigurations"
/**
 * A single group instance, built once from the ID above and passed to every configuration object
 * here.
 */
internal val configurationGroup = ConfigurationGroup(configurationGroupID)

internal const val configurationKeyForProductVariantSwatches: String = "SwatchesOnProductsV2"
internal const val configurationKeyForMustBuyProducts: String = "MustBuyPromos"
internal const val productCardSavingsCenterCouponClipping: String = "ProductCardSavingsCenterCouponClipping"
