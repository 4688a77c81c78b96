/*
 * Wires the directions client into Dagger: a Gson-backed Retrofit tagged with GoogleApi is built
 * from the injected OkHttpClient and turned into the GoogleDirectionsApi proxy, and the interactor
 * interface is bound to its implementation.
 */
package com.taltelin.mobile.googleapis.directions.wiring

import com.google.gson.Gson
import com.taltelin.mobile.googleapis.directions.GoogleDirectionsInteractor
import com.taltelin.mobile.googleapis.directions.impl.GoogleDirectionsApi
import com.taltelin.mobile.googleapis.directions.impl.GoogleDirectionsInteractorImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
interface GoogleDirectionsModule {
    companion object {
        /**
         * Retrofit rejects a base URL without a trailing slash, and endpoint paths in
         * GoogleDirectionsApi resolve relative to it.
         */
        private const val GOOGLE_DIRECTIONS_API_URL = "https://maps.googleapis.com/maps/api/"

        /**
         * The qualifier keeps this Retrofit apart from any unqualified Retrofit binding, so only
         * parameters also marked GoogleApi receive it.
         */
        @GoogleApi
        @Provides
        fun provideGoogleDirectionsRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit {
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(GOOGLE_DIRECTIONS_API_URL)
                .client(okHttpClient)
                .build()
        }

        @Provides
        fun provideGoogleDirectionsApi(@GoogleApi retrofit: Retrofit): GoogleDirectionsApi =
            retrofit.create(GoogleDirectionsApi::class.java)
    }

    /**
     * Injecting GoogleDirectionsInteractor yields GoogleDirectionsInteractorImpl, which Dagger
     * must be able to construct.
     */
    @Binds
    fun bindGoogleDirectionsInteractor(googleDirectionsInteractorImpl: GoogleDirectionsInteractorImpl): GoogleDirectionsInteractor
}
