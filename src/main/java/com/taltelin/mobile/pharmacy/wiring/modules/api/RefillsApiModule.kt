/*
 * Makes RefillsApi injectable by creating it from the @Pharmacy-qualified Retrofit.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.refills.service.RefillsApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Wires the Refills API Rest Interface into the application.
 */
@Module(includes = [PharmacyNetworkModule::class])
class RefillsApiModule {
    /**
     * The method name is the same as one in AddPrescriptionApiModule, but Dagger keys on the
     * RefillsApi return type, so the two bindings stay distinct.
     */
    @Provides
    fun provideAddPrescriptionApi(@Pharmacy retrofit: Retrofit): RefillsApi {
        return retrofit.create(RefillsApi::class.java)
    }
}
