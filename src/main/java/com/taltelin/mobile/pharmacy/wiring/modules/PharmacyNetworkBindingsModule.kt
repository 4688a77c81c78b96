package com.taltelin.mobile.pharmacy.wiring.modules

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.taltelin.mobile.pharmacy.impl.PharmacyMoshiAdaptersSetImpl
import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdaptersSet
import dagger.Binds
import dagger.Module
import dagger.Provides

/**
 * What PharmacyNetworkModule's client takes beside the app's interceptors: the pharmacy JSON
 * adapters and Chucker's HTTP inspector.
 */
@Module
interface PharmacyNetworkBindingsModule {

    @Binds
    fun bindMoshiAdapters(pharmacyMoshiAdaptersSet: PharmacyMoshiAdaptersSetImpl): PharmacyMoshiAdaptersSet

    companion object {
        @Provides
        fun provideChuckerInterceptor(context: Context): ChuckerInterceptor = ChuckerInterceptor.Builder(context).build()
    }
}
