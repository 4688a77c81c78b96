package com.taltelin.mobile.pharmacy.wiring.modules

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import dagger.Module
import dagger.Provides

/**
 * What PharmacyNetworkModule's client takes beside the app's interceptors and the pharmacy JSON
 * adapters (PharmacyAccessModule): Chucker's HTTP inspector.
 */
@Module
interface PharmacyNetworkBindingsModule {

    companion object {
        @Provides
        fun provideChuckerInterceptor(context: Context): ChuckerInterceptor = ChuckerInterceptor.Builder(context).build()
    }
}
