/*
 * Gives Dagger an AutoRefillApi by creating it from the Retrofit instance bound under the
 * @Pharmacy qualifier.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.autorefill.service.AutoRefillApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Including PharmacyNetworkModule brings its bindings into any component that installs this
 * module.
 */
@Module(includes = [PharmacyNetworkModule::class])
class AutoRefillApiModule {

    @Provides
    fun provideAutoRefillApi(@Pharmacy retrofit: Retrofit): AutoRefillApi {
        return retrofit.create(AutoRefillApi::class.java)
    }
}
