/*
 * Declares the SMS opt-in endpoints and wraps them in a service that returns sealed results
 * instead of throwing. Each method runs the blocking execute() on the injected IO dispatcher, so
 * the calling coroutine suspends rather than blocking its own thread. A non-2xx answer becomes
 * Failure with its HTTP code and the error body's reason. An exception becomes Failure with a null
 * code and the exception's message.
 */
package com.taltelin.mobile.communications.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.OptInStatusRequest
import com.taltelin.mobile.communications.domain.OptInStatusResponse
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.Call
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The text-message (SMS) opt-ins of the customer's mobile numbers.
 */
interface MobileCommunicationsApi {
    /**
     * There is no leading slash, so Retrofit resolves the path against the base URL's path rather
     * than its host root.
     */
    @POST("mobileatlas/v1/communications/v1/sms/opt-in")
    fun optIn(@Body request: OptInRequest): Call<Void, ALayerErrorResponse>

    @POST("mobileatlas/v1/communications/v1/sms/opt-in-status")
    fun getOptInStatus(@Body request: OptInStatusRequest): Call<OptInStatusResponse, ALayerErrorResponse>
}

/**
 * Opts a mobile number in to (or out of) order texts and tells whether it is opted in.
 */
class MobileCommunicationsService @Inject constructor(
    private val api: MobileCommunicationsApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {
    suspend fun optIn(request: OptInRequest): OptInResult = withContext(dispatcher) {
        runCatching {
            val response = api.optIn(request).execute()
            // The body is Void, so only the status decides success; reason is null when the error
            // body carries no errors.
            if (response.isSuccessful) OptInResult.Success else OptInResult.Failure(response.code(), response.error()?.errors?.reason)
        }.getOrElse { OptInResult.Failure(null, it.message) }
    }

    suspend fun getOptInStatus(request: OptInStatusRequest): OptInStatusResult = withContext(dispatcher) {
        runCatching {
            val response = api.getOptInStatus(request).execute()
            // A 2xx answer with no body also becomes Failure, keeping that 2xx code.
            if (response.isSuccessful && response.body() != null) {
                OptInStatusResult.Success(response.body())
            } else {
                OptInStatusResult.Failure(response.code(), response.error()?.errors?.reason)
            }
        }.getOrElse { OptInStatusResult.Failure(null, it.message) }
    }

    sealed class OptInResult {
        object Success : OptInResult()
        data class Failure(val httpCode: Int?, val reason: String?) : OptInResult()
    }

    sealed class OptInStatusResult {
        data class Success(val optInStatusResponse: OptInStatusResponse) : OptInStatusResult()
        data class Failure(val httpCode: Int?, val reason: String?) : OptInStatusResult()
    }
}
