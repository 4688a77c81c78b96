/*
 * Gives Dagger a PreferredStoreApi implementation that Retrofit builds from the interface's
 * annotations.
 */
package com.taltelin.mobile.storerepo

import com.taltelin.mobile.storerepo.service.PreferredStoreApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class PreferredStoreApiModule {
    @Provides
    fun providePreferredStoreService(retrofit: Retrofit): PreferredStoreApi {
        // The base URL and converters come from whichever Retrofit instance is injected here.
        return retrofit.create(PreferredStoreApi::class.java)
    }
}
