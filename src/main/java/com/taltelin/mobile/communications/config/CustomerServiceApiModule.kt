package com.taltelin.mobile.communications.config

import com.taltelin.mobile.communications.service.CustomerCommunicationApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides module for dependency injection
 */
@Module
class CustomerServiceApiModule {
    /**
     * Retrieves the feedback API
     */
    @Provides
    fun provideFeedbackApi(retrofit: Retrofit): CustomerCommunicationApi =
        retrofit.create(CustomerCommunicationApi::class.java)
}
