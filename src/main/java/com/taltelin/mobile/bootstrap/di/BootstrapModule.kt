package com.taltelin.mobile.bootstrap.di

import com.taltelin.mobile.bootstrap.network.BootstrapApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * The bootstrap's bindings for the graphs that include it (the app's core modules and checkout):
 * its service on the app's Retrofit. BootstrapNotifier and BootstrapRepository are built by their
 * own injected constructors.
 */
@Module
object BootstrapModule {
    @Provides
    fun provideBootstrapApi(retrofit: Retrofit): BootstrapApi = retrofit.create(BootstrapApi::class.java)
}
