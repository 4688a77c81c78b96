package com.taltelin.mobile.http

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.taltelin.mobile.http.dagger.MoshiRetrofit
import com.taltelin.mobile.http.interceptors.EProtectSigningInterceptor
import com.taltelin.mobile.sunstone.Okta
import com.taltelin.mobile.typeadapters.DateStringAdapter
import com.taltelin.mobile.typeadapters.V3DateAdapter
import com.taltelin.mobile.typeadapters.V3PriceAdapter
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's HTTP clients and Retrofits: one OkHttpClient with every interceptor of the app's set,
 * which calls the backend as the signed-in user (the Okta client), and Retrofits at the base URL of
 * the current environment that answer with [Call]s.
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    @Named("BaseOkHttp3")
    fun provideBaseOkHttpClient(interceptors: Set<@JvmSuppressWildcards Interceptor>): OkHttpClient =
        OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build()

    /** The client that the APIs use: the base one, with the signed-in user's token. */
    @Provides
    fun provideOkHttpClient(@Okta okHttpClient: OkHttpClient): OkHttpClient = okHttpClient

    @Provides
    fun provideBaseUrl(environmentComponent: ApplicationEnvironmentComponent): HttpUrl {
        val environment = environmentComponent.currentApplicationEnvironment
        return HttpUrl.Builder()
            .scheme(environment.protocol)
            .host(environment.host)
            .port(environment.port)
            .build()
    }

    /** The e-protect service is reached at the current environment's host, as the others are. */
    @Provides
    @EProtectBaseUrl
    fun provideEProtectBaseUrl(environmentComponent: ApplicationEnvironmentComponent): HttpUrl =
        provideBaseUrl(environmentComponent)

    /** The e-protect calls: the base Retrofit at the e-protect URL, on the base client, each request signed. */
    @Provides
    @EProtectRetrofit
    fun provideEProtectRetrofit(
        baseRetrofit: Retrofit,
        @EProtectBaseUrl eProtectBaseUrl: HttpUrl,
        @Named("BaseOkHttp3") okHttpClient: OkHttpClient,
        interceptor: EProtectSigningInterceptor
    ): Retrofit = baseRetrofit.newBuilder()
        .baseUrl(eProtectBaseUrl)
        .client(okHttpClient.newBuilder().addInterceptor(interceptor).build())
        .build()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(V3DateAdapter())
        .add(V3PriceAdapter())
        .add(DateStringAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @Provides
    fun provideConverterFactory(gson: Gson): Converter.Factory = GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        baseUrl: HttpUrl,
        converterFactory: Converter.Factory,
        errorHandlingCallAdapter: ErrorHandlingCallAdapter.Factory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(converterFactory)
        .addCallAdapterFactory(errorHandlingCallAdapter)
        .build()

    @Provides
    @Singleton
    @MoshiRetrofit
    fun provideMoshiRetrofit(retrofit: Retrofit, moshi: Moshi): Retrofit = retrofit.newBuilder()
        .apply { converterFactories().clear() }
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
