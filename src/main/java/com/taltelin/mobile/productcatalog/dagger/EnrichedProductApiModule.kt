/*
 * Supplies the product details API interface to Dagger, built from the graph's Retrofit instance.
 */
package com.taltelin.mobile.productcatalog.dagger

import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ALayerPDPProductsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Unscoped, so each injection runs create again.
 */
@Module
class EnrichedProductApiModule {
    @Provides
    fun providesALayerPDPProductsApi(retrofit: Retrofit): ALayerPDPProductsApi =
        retrofit.create(ALayerPDPProductsApi::class.java)
}
