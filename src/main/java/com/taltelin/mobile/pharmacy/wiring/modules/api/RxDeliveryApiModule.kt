/*
 * Binds RxDeliveryApi for injection by asking the @Pharmacy Retrofit for a proxy of that
 * interface.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.delivery.service.RxDeliveryApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Wires the RxDelivery API to the application.
 */
@Module(includes = [PharmacyNetworkModule::class])
class RxDeliveryApiModule {

    @Provides
    fun provideRxDeliveryApi(@Pharmacy retrofit: Retrofit): RxDeliveryApi {
        // Each call to create returns a new proxy, and since the binding is unscoped, different
        // consumers may receive different instances.
        return retrofit.create(RxDeliveryApi::class.java)
    }
}
