package com.taltelin.mobile.returns.impl.network

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.returns.model.ReturnableOrder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor for submitting a return request. The submitReturn call is blocking, which means it
 * will always be executed from [Dispatchers.IO], regardless of the caller context.
 *
 * @param api Retrofit service used to submit returns.
 * @param returnsRequestMapper Maps a [ReturnableOrder] to the submit return request body.
 */
class SubmitReturnInteractor @Inject constructor(
    private val api: ReturnsApi,
    private val returnsRequestMapper: ReturnsRequestMapper
) {
    /**
     * Sealed superclass for responses to a submit return request.
     */
    sealed class Result {
        /**
         * Client has successfully submitted this return.
         */
        @StabilityInferred(parameters = 0)
        data class Success(val body: StartReturnDto.ResponseBody) : Result()

        /**
         * Something went wrong with the submit. Contains the request URL and the response code,
         * or [INVALID_RESPONSE_CODE] if no response was received.
         */
        @StabilityInferred(parameters = 0)
        data class Failure(
            val url: String,
            val errorCode: String
        ) : Result()
    }

    /**
     * Submits a return for the given order. This is a blocking call and
     * will execute on [Dispatchers.IO] regardless of what the calling context was.
     *
     * @param order the order object to submit returns with.
     */
    suspend fun submitReturn(order: ReturnableOrder): Result = withContext(Dispatchers.IO) {
        val call = api.submitReturn(
            order.kcpOrderID,
            returnsRequestMapper.toRequest(order)
        )
        // The URL is read before execute so a Failure can report it even when no response arrives.
        val requestUrl = call.request().url.toString()
        // Any exception from execute, such as a network failure, is turned into a null response so
        // the caller gets a Failure rather than an exception.
        val response = runCatching { call.execute() }.getOrNull()
        // HTTP status as text, for example "500", or "UNKNOWN" when there is no response.
        val errorCode = response?.code()?.toString() ?: INVALID_RESPONSE_CODE
        // A successful status with a null body is still treated as a Failure, carrying that status
        // code, for example "204".
        if (response?.isSuccessful == true && response.body() != null) {
            return@withContext Result.Success(body = requireNotNull(response.body()))
        } else {
            return@withContext Result.Failure(
                url = requestUrl,
                errorCode = errorCode
            )
        }
    }

    companion object {
        private const val INVALID_RESPONSE_CODE = "UNKNOWN"
    }
}
