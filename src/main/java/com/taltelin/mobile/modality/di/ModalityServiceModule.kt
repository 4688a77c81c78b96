/*
 * Supplies the modality services' Retrofit API, built from the app's shared Retrofit instance, for
 * injection.
 */
package com.taltelin.mobile.modality.di

import com.taltelin.mobile.modality.service.ModalityApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies the modality services' API.
 */
@Module
class ModalityServiceModule {
    @Provides
    fun provideModalityApi(retrofit: Retrofit): ModalityApi = retrofit.create(ModalityApi::class.java)
}
