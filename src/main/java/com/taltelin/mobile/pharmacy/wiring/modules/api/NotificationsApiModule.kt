/*
 * Makes NotificationsApi injectable by turning its interface into a Retrofit proxy that sends
 * requests with the @Pharmacy Retrofit's configuration.
 */
package com.taltelin.mobile.pharmacy.wiring.modules.api

import com.taltelin.mobile.pharmacy.impl.notifications.serivce.NotificationsApi
import com.taltelin.mobile.pharmacy.networking.Pharmacy
import com.taltelin.mobile.pharmacy.networking.PharmacyNetworkModule
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [PharmacyNetworkModule::class])
class NotificationsApiModule {

    @Provides
    fun provideNotificationsApi(@Pharmacy retrofit: Retrofit): NotificationsApi {
        return retrofit.create(NotificationsApi::class.java)
    }
}
