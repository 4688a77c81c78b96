/*
 * Has Retrofit create the stores API from the injected instance. The binding is unscoped.
 */
package com.taltelin.mobile.store.di

import com.taltelin.mobile.store.service.StoresApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Supplies the store services' API.
 */
@Module
class StoresApiModule {
    @Provides
    fun provideStoresApi(retrofit: Retrofit): StoresApi = retrofit.create(StoresApi::class.java)
}
