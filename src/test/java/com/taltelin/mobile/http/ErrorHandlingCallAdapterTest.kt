/*
 * Checks that a call adapted by ErrorHandlingCallAdapter turns a failed answer into a typed error
 * while ErrorInterceptor reports the same failure. The test builds a client with the interceptor,
 * a Moshi converter and the adapter's factory, then calls accounts/me on a fresh Backend with no
 * token. It compares the response with what the callback recorded.
 */
package com.taltelin.mobile.http

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.taltelin.backend.Backend
import com.taltelin.mobile.http.error.ErrorInterceptor
import com.taltelin.mobile.http.error.ErrorInterceptorCallback
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class ErrorHandlingCallAdapterTest {
    data class Profile(val email: String)
    data class BackendError(val error: String, val message: String)

    interface AccountApi {
        @GET("accounts/me")
        fun me(): Call<Profile, BackendError>
    }

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aFailedAnswerCarriesTheBackendsErrorBodyAndIsReported() {
        // Collects each service error as encoded path and status code, so the last assertion
        // proves the failure was reported exactly once.
        val failures = mutableListOf<Pair<String, Int>>()
        val analytics = object : ErrorInterceptorCallback {
            override fun onServiceError(url: HttpUrl, responseCode: Int, correlationId: String) {
                assertTrue(correlationId.isNotEmpty())
                failures += url.encodedPath to responseCode
            }

            // Any network error fails the test, since the request is expected to reach the backend
            // and get an answer.
            override fun onNetworkError(url: HttpUrl, exception: IOException?) = fail("reached")
        }
        // KotlinJsonAdapterFactory lets Moshi build the Kotlin data classes Profile and
        // BackendError by reflection, including BackendError parsed from the failed body.
        val api = Retrofit.Builder()
            .baseUrl(backend.baseUrl.toHttpUrl())
            .client(OkHttpClient.Builder().addInterceptor(ErrorInterceptor(setOf(analytics))).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .build()
            .create(AccountApi::class.java)

        // No interceptor adds credentials, so the backend answers 401.
        val response = api.me().execute()

        assertFalse(response.isSuccessful)
        assertEquals(401, response.code())
        // Both fields must match, so equality checks the whole parsed error body.
        assertEquals(BackendError("sign in first", "sign in first"), response.error())
        assertEquals("/accounts/me", response.requestUrl().encodedPath)
        assertEquals(listOf("/accounts/me" to 401), failures)
    }
}
