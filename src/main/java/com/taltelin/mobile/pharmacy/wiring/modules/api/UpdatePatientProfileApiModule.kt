/*
 * Supplies UpdatePatientProfileApi to Dagger by creating it from the @Pharmacy Retrofit.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [PharmacyNetworkModule::class])
class UpdatePatientProfileApiModule {
    @Provides
    fun provideUpdateAddressApi(
        @Pharmacy retrofit: Retrofit
    ): UpdatePatientProfileApi {
        // The explicit type argument is the same as what Kotlin would infer from the class
        // literal, and the binding is keyed by the return type, not by the provideUpdateAddressApi
        // name.
        return retrofit.create<UpdatePatientProfileApi>(UpdatePatientProfileApi::class.java)
    }
}
