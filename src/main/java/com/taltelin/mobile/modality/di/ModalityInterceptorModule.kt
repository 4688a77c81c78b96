package com.taltelin.mobile.modality.di

import com.taltelin.mobile.modality.interceptors.GeoMarketsInterceptor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import okhttp3.Interceptor

/**
 * Adds the geo market header interceptor to the app's set of OkHttp interceptors.
 */
@Module
interface ModalityInterceptorModule {
    @Binds
    @IntoSet
    fun bindGeoMarketsInterceptor(interceptor: GeoMarketsInterceptor): Interceptor
}
