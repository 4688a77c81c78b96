package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for providing the Pharmacy Login API through the pharmacy network stack.
 */
@Module(includes = [PharmacyNetworkModule::class])
class PharmacyLoginApiModule {

    @Provides
    fun providePharmacyLoginApi(@Pharmacy retrofit: Retrofit): PharmacyLoginApi {
        // create() returns a proxy in which each method maps to an HTTP call declared by
        // annotations on PharmacyLoginApi.
        return retrofit.create(PharmacyLoginApi::class.java)
    }
}
