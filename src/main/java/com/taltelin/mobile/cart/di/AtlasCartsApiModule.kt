/*
 * Supplies AtlasCartsApi, created from the injected Retrofit; it is unscoped, so each injection
 * gets a new instance.
 */
package com.taltelin.mobile.cart.di

import com.taltelin.mobile.cart.service.endpoint.AtlasCartsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class AtlasCartsApiModule {
    @Provides
    fun provideAtlasCartsApi(retrofit: Retrofit): AtlasCartsApi = retrofit.create(AtlasCartsApi::class.java)
}
