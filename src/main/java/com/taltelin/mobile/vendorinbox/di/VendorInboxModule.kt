package com.taltelin.mobile.vendorinbox.di

import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.vendorinbox.network.VendorInboxApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/** The marketplace messaging service, for purchase details and the seller inbox. */
@Module
object VendorInboxModule {
    @Provides
    fun provideVendorInboxApi(@MoshiRetrofit retrofit: Retrofit): VendorInboxApi = retrofit.create(VendorInboxApi::class.java)
}
