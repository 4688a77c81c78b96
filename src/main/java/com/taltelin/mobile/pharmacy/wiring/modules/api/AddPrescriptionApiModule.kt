/*
 * Builds an AddPrescriptionApi client from the @Pharmacy-qualified Retrofit, so Dagger can inject
 * it in any component that installs this module.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.addprescription.service.AddPrescriptionApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Wires the Add Prescription API Rest Interface into the application.
 */
@Module(includes = [PharmacyNetworkModule::class])
class AddPrescriptionApiModule {
    @Provides
    fun provideAddPrescriptionApi(@Pharmacy retrofit: Retrofit): AddPrescriptionApi {
        // Retrofit returns a proxy that implements the interface, and because the binding has no
        // scope, each injection gets a new proxy.
        return retrofit.create(AddPrescriptionApi::class.java)
    }
}
