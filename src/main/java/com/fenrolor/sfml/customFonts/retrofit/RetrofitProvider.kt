/*
 * Builds a Retrofit client on OkHttp around a disk cache that the caller supplies, and exposes it
 * only as an IFontService. Each call to getRetrofitCustomFontService builds a new OkHttpClient and
 * Retrofit instance around the given cache, with 30-second read and connect timeouts. A network
 * interceptor replaces the Cache-Control header of every network response. A logging interceptor
 * records each call at body level.
 */
package com.fenrolor.sfml.customFonts.retrofit

import com.fenrolor.injectablehelper.InjectableHelper
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides Retrofit services and serves as the single source of truth for them
 * Provide services to the helpers and consumers.
 */
class RetrofitProvider : InjectableHelper() {
    // ===============
    // PRIVATE METHODS
    // ===============
    /**
     * @param timeout the timeout param in seconds.
     */
    private fun buildRetrofit(cache: Cache, timeout: Long = 30): Retrofit {
        // Level BODY logs request and response lines, headers and bodies.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        //Retrofit Client With GSON converter
        val okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .addNetworkInterceptor { chain ->
                val originalResponse = chain.proceed(chain.request())
                // The server's Cache-Control is replaced with only-if-cached and a max-age of five
                // days (432000 seconds), and the cache reads this header when it decides whether
                // to store and reuse the response.
                val cacheControl = CacheControl.Builder()
                    .onlyIfCached()
                    .maxAge(5, TimeUnit.DAYS)
                    .build()
                originalResponse.newBuilder()
                    .header("Cache-Control", cacheControl.toString())
                    .build()
            }
            .addInterceptor(interceptor)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .build()

        // Retrofit.Builder requires a base URL, but an absolute @Url argument to IFontService
        // replaces it.
        val retrofit = Retrofit.Builder()
            .baseUrl("https://fake.base.url/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        return retrofit
    }

    // ==============
    // PUBLIC METHODS
    // ==============
    fun getRetrofitCustomFontService(myCache: Cache): IFontService {
        // A fresh client is built on every call, so callers that keep one service reuse one
        // client.
        val retrofit = buildRetrofit(myCache)
        return (retrofit.create(IFontService::class.java))
    }
}
