/*
 * Wires PrescriptionDetailsApi into Dagger: the @Pharmacy Retrofit builds a proxy whose methods
 * become HTTP calls described by the interface's annotations.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.PrescriptionDetailsApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Wires the Prescription Details API to the application.
 */
@Module(includes = [PharmacyNetworkModule::class])
class PrescriptionDetailsApiModule {

    @Provides
    fun providePrescriptionDetailsApi(@Pharmacy retrofit: Retrofit): PrescriptionDetailsApi {
        // If another module in the same component also binds PrescriptionDetailsApi, Dagger fails
        // at compile time with a duplicate binding.
        return retrofit.create(PrescriptionDetailsApi::class.java)
    }
}
