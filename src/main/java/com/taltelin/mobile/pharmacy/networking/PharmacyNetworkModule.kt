/*
 * Builds the networking stack for the pharmacy track as a Dagger module, and every provider is
 * tagged with the Pharmacy qualifier. The logging interceptor and the base URL feed into the other
 * providers. The OkHttp client chains the header, logging and optional cuckooInterceptor
 * interceptors and uses fixed timeouts. provideRetrofit joins that client, the base URL and the
 * Moshi instance (its enum adapters come from PharmacyMoshiAdaptersSet) with an error-handling
 * call adapter. Dagger resolves the order, so each qualified dependency is built before the
 * Retrofit instance that needs it.
 */
package com.taltelin.mobile.pharmacy.networking

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.taltelin.cuckoo.CuckooInterceptor
import com.taltelin.cuckoo.conditionalmock.DataSource
import com.taltelin.mobile.Build
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.http.interceptors.AkamaiHeaderInterceptor
import com.taltelin.mobile.http.interceptors.TokenHeaderInterceptor
import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationshipAdapter
import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdaptersSet
import com.taltelin.mobile.pharmacy.networking.interceptors.NewPharmacyHeaderInterceptor
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Network module related to pharmacy track
 */
@Module
class PharmacyNetworkModule {

    /**
     * Provides logging interceptor
     */
    @Pharmacy
    @Provides
    fun provideLoggingInterceptor(build: Build): HttpLoggingInterceptor {
        // Request and response bodies and headers are logged only in debug builds. Release builds
        // get NONE, so they log nothing.
        val loggingLevel = if (build.isDebug()) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        return HttpLoggingInterceptor().setLevel(loggingLevel)
    }

    /**
     * Provides Base Url
     */
    @Pharmacy
    @Provides
    fun provideBaseUrl(applicationEnvironmentComponent: ApplicationEnvironmentComponent): HttpUrl {
        // The URL carries only scheme, host and port with no path segments, so service paths
        // resolve from the host root of whichever environment is current when this provider runs.
        val appEnvironment = applicationEnvironmentComponent.currentApplicationEnvironment
        return HttpUrl.Builder()
            .scheme(appEnvironment.protocol)
            .host(appEnvironment.host)
            .port(appEnvironment.port)
            .build()
    }

    /**
     * Provides base okhttp client
     */
    @Pharmacy
    @Provides
    fun provideOkHttpClient(
        tokenHeaderInterceptor: TokenHeaderInterceptor,
        pharmacyHeaderInterceptor: NewPharmacyHeaderInterceptor,
        @Pharmacy httpLoggingInterceptor: HttpLoggingInterceptor,
        akamaiHeaderInterceptor: AkamaiHeaderInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        cuckooInterceptor: CuckooInterceptor,
        dataSource: DataSource
    ): OkHttpClient {
        // Application interceptors run in the order added, and each one sees the request as
        // rewritten by those before it. NewPharmacyHeaderInterceptor can return a local 401
        // without proceeding, and then the logging interceptor and cuckooInterceptor never see
        // that request.
        val okHttpClientBuilder = OkHttpClient.Builder()

        with(okHttpClientBuilder) {
            addInterceptor(chuckerInterceptor)
            addInterceptor(akamaiHeaderInterceptor)
            addInterceptor(tokenHeaderInterceptor)
            addInterceptor(pharmacyHeaderInterceptor)
            // Logging is added after the header interceptors, so the logged request shows the
            // headers they added.
            addInterceptor(httpLoggingInterceptor)

            // The flag is read once, when the client is built. Changing it later does not add or
            // remove cuckooInterceptor on an existing client.
            if (dataSource.cuckooIsEnabled) {
                addInterceptor(cuckooInterceptor)
            }

            // Connect, read and write each allow 30 seconds before the call fails.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }

        return okHttpClientBuilder.build()
    }

    /**
     * Provides Moshi
     */
    @Pharmacy
    @Provides
    fun provideMoshi(adapters: PharmacyMoshiAdaptersSet): Moshi = Moshi.Builder()
        .add(PersonInfoRelationshipAdapter())
        .add(adapters.notificationTypeAdapter)
        .add(adapters.pharmacyOpenStatusAdapter)
        .add(adapters.paymentCardTypeAdapter)
        .build()

    /**
     * Provides retrofit
     */
    @Pharmacy
    @Provides
    fun provideRetrofit(
        @Pharmacy okHttpClient: OkHttpClient,
        @Pharmacy baseUrl: HttpUrl,
        @Pharmacy moshi: Moshi,
        errorHandlingCallAdapter: ErrorHandlingCallAdapter.Factory
    ): Retrofit {
        // Request and response bodies go through the pharmacy Moshi instance, and each service
        // call is wrapped by the error-handling call adapter factory.
        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(errorHandlingCallAdapter)
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }
}
