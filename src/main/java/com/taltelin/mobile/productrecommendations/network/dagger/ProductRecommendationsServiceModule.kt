/*
 * Dagger module that builds the ProductRecommendationsApi client from the injected Retrofit
 * instance.
 */
package com.taltelin.mobile.productrecommendations.network.dagger

import com.taltelin.mobile.productrecommendations.network.service.ProductRecommendationsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ProductRecommendationsServiceModule {
    /**
     * Unscoped, so each injection calls Retrofit.create again.
     */
    @Provides
    fun provideProductRecommendationsApi(retrofit: Retrofit): ProductRecommendationsApi =
        retrofit.create(ProductRecommendationsApi::class.java)
}
