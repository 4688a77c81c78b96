/*
 * Provides PharmacyLocatorAPI to Dagger as a Retrofit proxy that shares the base URL and client
 * set on the @Pharmacy Retrofit.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.PharmacyLocatorAPI
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [PharmacyNetworkModule::class])
class PharmacyLocatorAPIModule {
    /**
     * Dagger keys this binding by its return type, so the method name has no effect on injection.
     */
    @Provides
    fun providePharmacyLocatorAPI(@Pharmacy retrofit: Retrofit): PharmacyLocatorAPI {
        return retrofit.create(PharmacyLocatorAPI::class.java)
    }
}
