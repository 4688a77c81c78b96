/*
 * Supplies PatientProfileApi to the Dagger graph, created from the Retrofit qualified with
 * @Pharmacy.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.menu.service.PatientProfileApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [PharmacyNetworkModule::class])
class PatientProfileApiModule {
    @Provides
    fun providePatientProfileApi(
        @Pharmacy retrofit: Retrofit
    ): PatientProfileApi {
        // Retrofit.create throws IllegalArgumentException if PatientProfileApi is not an
        // interface; otherwise it returns a proxy whose calls are built from the interface's
        // annotations.
        return retrofit.create(PatientProfileApi::class.java)
    }
}
