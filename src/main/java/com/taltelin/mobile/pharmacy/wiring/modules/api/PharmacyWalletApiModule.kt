package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.wallet.service.PharmacyWalletApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Module for providing the Pharmacy Wallet API through the pharmacy network stack.
 */
@Module(includes = [PharmacyNetworkModule::class])
class PharmacyWalletApiModule {
    /**
     * Dagger resolves this by the PharmacyWalletApi return type; the method name provideWalletApi
     * plays no part in injection.
     */
    @Provides
    fun provideWalletApi(@Pharmacy retrofit: Retrofit): PharmacyWalletApi {
        return retrofit.create(PharmacyWalletApi::class.java)
    }
}
