/*
 * Turns the injected Retrofit instance into a RecommendationsApi implementation for the product
 * details code.
 */
package com.taltelin.mobile.pdp.wiring

import com.taltelin.mobile.pdp.impl.api.RecommendationsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger Configuration module for Product Details Apis.
 */
@Module
class ProductDetailsApiModule {

    /**
     * Retrofit.create builds a proxy from the interface's annotations; being unscoped, each
     * injection gets a new proxy that shares the same Retrofit setup.
     */
    @Provides
    fun provideProductDetailsCarouselService(retrofit: Retrofit): RecommendationsApi =
        retrofit.create(RecommendationsApi::class.java)
}
