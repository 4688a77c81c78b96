package com.taltelin.mobile.http

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.taltelin.backend.Backend
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    fun aFailedAnswerCarriesTheBackendsErrorBody() {
        val api = Retrofit.Builder()
            .baseUrl(backend.baseUrl.toHttpUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .build()
            .create(AccountApi::class.java)

        val response = api.me().execute()

        assertFalse(response.isSuccessful)
        assertEquals(401, response.code())
        assertEquals(BackendError("sign in first", "sign in first"), response.error())
        assertEquals("/accounts/me", response.requestUrl().encodedPath)
    }
}
