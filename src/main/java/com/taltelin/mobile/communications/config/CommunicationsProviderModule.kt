/*
 * Dagger builds MobileCommunicationsApi from the injected Retrofit; with no scope annotation, each
 * injection calls retrofit.create again.
 */
package com.taltelin.mobile.communications.config

import com.taltelin.mobile.communications.service.MobileCommunicationsApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Hands the app the text-message opt-in API.
 */
@Module
class CommunicationsProviderModule {
    @Provides
    fun provideMobileCommunicationsApi(retrofit: Retrofit): MobileCommunicationsApi =
        retrofit.create(MobileCommunicationsApi::class.java)
}
