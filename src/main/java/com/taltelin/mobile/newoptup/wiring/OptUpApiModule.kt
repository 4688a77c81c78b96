/*
 * Supplies OptUpApi by having the Moshi-qualified Retrofit instance generate an implementation of
 * the interface.
 */
package com.taltelin.mobile.newoptup.wiring

import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.newoptup.impl.service.OptUpApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class OptUpApiModule {

    @Provides
    fun provideOptUpApi(@MoshiRetrofit retrofit: Retrofit): OptUpApi {
        // The provider has no scope, so a new proxy is created for each injection.
        return retrofit.create(OptUpApi::class.java)
    }
}
