/*
 * Creates PharmacyMenuApi from the @Pharmacy Retrofit, so classes can inject it instead of calling
 * Retrofit themselves.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.menu.service.PharmacyMenuApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [PharmacyNetworkModule::class])
class PharmacyMenuApiModule {

    /**
     * Dagger calls this on each request for PharmacyMenuApi, because the binding has no scope.
     */
    @Provides
    fun providePharmacyMenuApi(@Pharmacy retrofit: Retrofit): PharmacyMenuApi {
        return retrofit.create(PharmacyMenuApi::class.java)
    }
}
