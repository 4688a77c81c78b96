/*
 * Contributes this feature's three boolean configuration objects to a Dagger multibound set of
 * configurations.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.di

import com.taltelin.configuration.BaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
internal object EnrichedProductCatalogConfigurationModule {

    /**
     * ElementsIntoSet merges each element of the returned set into the shared
     * Set<BaseConfiguration<*>>, alongside the sets contributed by other modules.
     */
    @Provides
    @ElementsIntoSet
    fun provideToggles(): Set<BaseConfiguration<*>> = hashSetOf(
        PDPVariantSwatches,
        MustBuyConfiguration,
        ProductCardSavingsCenterCouponClipping,
    )
}
