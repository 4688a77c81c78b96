/*
 * Fetches MNI orders for one month and year through OptUPApi on the IO dispatcher and turns the
 * outcome into a sealed result. A successful HTTP response becomes Success holding the body. A
 * non-successful response or a thrown exception becomes Failure with the request URL, an error
 * category and whatever code or message is available.
 */
package com.taltelin.mobile.optup.service

import com.taltelin.mobile.optup.domain.models.MniOrdersResponse
import com.taltelin.mobile.optup.util.ErrorMessageType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MniOrdersService @Inject constructor(
    private val optUPApi: OptUPApi
) {
    suspend fun getMniOrderResponse(
        month: Int,
        year: Int
    ): MniOrderResult {
        return withContext(Dispatchers.IO) {
            // The call is created outside the try so the catch block can still report its request
            // URL.
            val mniRequest = optUPApi.getMniOrders(month, year)
            try {
                mniRequest.execute().run {
                    if (isSuccessful) {
                        // body() may be null even when the response succeeded.
                        MniOrderResult.Success(body())
                    } else {
                        MniOrderResult.Failure(
                            mniRequest.request().url().toString(),
                            getErrorMessageType(code()),
                            code(),
                            message()
                        )
                    }
                }
            } catch (e: Exception) {
                // No response code exists here, so the category is always UNKNOWN.
                MniOrderResult.Failure(
                    mniRequest.request().url().toString(),
                    getErrorMessageType(null),
                    message = e.message.toString()
                )
            }
        }
    }

    sealed class MniOrderResult {
        data class Success(val mniOrdersResponse: MniOrdersResponse?) : MniOrderResult()
        data class Failure(
            val endpoint: String,
            val errorMessageType: ErrorMessageType,
            val responseCode: Int? = null,
            val message: String? = null
        ) : MniOrderResult()
    }

    private fun getErrorMessageType(responseCode: Int?): ErrorMessageType {
        return when {
            // For example, 503 gives SERVER_ERROR, 510 gives UNKNOWN, and null falls through to
            // UNKNOWN.
            responseCode in 500..509 -> {
                ErrorMessageType.SERVER_ERROR
            }
            responseCode == 401 -> {
                ErrorMessageType.UN_AUTHENTICATED
            }
            else -> {
                ErrorMessageType.UNKNOWN
            }
        }
    }
}
