package com.taltelin.mobile.monetization.wiring

import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.monetization.impl.network.ToaApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Dagger module to provide the Toa retrofit class
 */
@Module
internal object ToaApiModule {

    /**
     * Provides the Toa Retrofit API Class
     */
    @Provides
    fun provideToaApi(@MoshiRetrofit retrofit: Retrofit): ToaApi {
        // Builds the ToaApi implementation from the Moshi-qualified Retrofit instance. Nothing
        // here scopes it, so each injection calls create again.
        return retrofit.create(ToaApi::class.java)
    }
}
