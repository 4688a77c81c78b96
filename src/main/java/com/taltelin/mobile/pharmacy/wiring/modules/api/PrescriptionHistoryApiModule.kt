/*
 * Provides two Retrofit services, PrescriptionHistoryApi and DigitalReceiptsApi, both created from
 * the same @Pharmacy Retrofit, so they share its base URL, client and converters. Each one is
 * bound separately by its return type.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.DigitalReceiptsApi
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.PrescriptionHistoryApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Wires the Pharmacy Prescription History API to the application.
 */
@Module(includes = [PharmacyNetworkModule::class])
class PrescriptionHistoryApiModule {

    @Provides
    fun providePrescriptionHistoryApi(@Pharmacy retrofit: Retrofit): PrescriptionHistoryApi {
        return retrofit.create(PrescriptionHistoryApi::class.java)
    }

    /**
     * This is independent of providePrescriptionHistoryApi, and Dagger may call either one alone,
     * in any order.
     */
    @Provides
    fun provideDigitalReceiptApi(@Pharmacy retrofit: Retrofit): DigitalReceiptsApi {
        return retrofit.create(DigitalReceiptsApi::class.java)
    }
}
