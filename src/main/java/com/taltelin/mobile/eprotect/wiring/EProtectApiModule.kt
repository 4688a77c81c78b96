/*
 * Supplies EProtectApi to Dagger, built from the Retrofit instance qualified with
 * EProtectRetrofit.
 */
package com.taltelin.mobile.eprotect.wiring

import com.taltelin.mobile.eprotect.impl.EProtectApi
import com.taltelin.mobile.http.EProtectRetrofit
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object EProtectApiModule {

    @Provides
    fun providesEProtectApi(
        @EProtectRetrofit retrofit: Retrofit
    ): EProtectApi {
        // Retrofit generates the interface's implementation at runtime.
        return retrofit.create(EProtectApi::class.java)
    }
}
