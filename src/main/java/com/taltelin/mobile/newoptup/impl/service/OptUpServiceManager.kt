package com.taltelin.mobile.newoptup.impl.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.newoptup.impl.model.OptUpMniOrderResponse
import com.taltelin.mobile.newoptup.impl.model.OptUpScoresResponse
import javax.inject.Inject

/**
 * Service manager that includes all optUp api requests that are made.
 */
class OptUpServiceManager @Inject constructor(
    val api: OptUpApi
) {

    /**
     * Makes the fetch optUp scores request.
     */
    @WorkerThread
    fun fetchOptUpScores(): OptUpScoreResponseResult {
        return try {
            // execute() blocks the calling thread until the call completes, hence @WorkerThread.
            val response = api.getOptUpScores().execute()
            if (response.isSuccessful) {
                OptUpScoreResponseResult.Success(response.body().data)
            } else {
                val error = response.error()
                // This is null when the error body is missing or has no reason, so
                // Failure.errorMessage may be null.
                val reason = error?.errors?.reason
                // The status code from the error body wins over the HTTP status. The HTTP code is
                // used only when there is no parsed error or it carries no status code.
                val statusCode = error?.errors?.statusCode ?: response.code()
                OptUpScoreResponseResult.Failure(errorMessage = reason, responseCode = statusCode)
            }
        } catch (exception: Exception) {
            // Any exception thrown inside the try becomes this failure, including one raised while
            // reading the body. A responseCode of -1 marks it apart from real HTTP codes, and
            // there is no message.
            OptUpScoreResponseResult.Failure(errorMessage = null, responseCode = -1)
        }
    }

    /**
     * Makes the fetch optUp orders details request.
     */
    @WorkerThread
    fun fetchOptUpOrdersDetails(
        month: Int,
        year: Int
    ): OptUpOrdersDetailsResponseResult {
        return try {
            val response = api.getMniOrders(month, year).execute()
            if (response.isSuccessful) {
                OptUpOrdersDetailsResponseResult.Success(response.body().data)
            } else {
                val error = response.error()
                val reason = error?.errors?.reason
                // Same rule as scores: the error-body status code is used first, with
                // response.code() as the fallback.
                val statusCode = error?.errors?.statusCode ?: response.code()
                OptUpOrdersDetailsResponseResult.Failure(errorMessage = reason, responseCode = statusCode)
            }
        } catch (exception: Exception) {
            // Any thrown exception is reported as -1 with no message, as for scores.
            OptUpOrdersDetailsResponseResult.Failure(errorMessage = null, responseCode = -1)
        }
    }

    /**
     * A response to determine what happened with the fetchOptUpScores request.
     */
    sealed class OptUpScoreResponseResult {
        /**
         * Represents a successful [OptUpScoreResponseResult] has completed with the associated [OptUpScoresResponse].
         */
        data class Success(
            val response: OptUpScoresResponse
        ) : OptUpScoreResponseResult()

        /**
         * Represents a failed [OptUpScoreResponseResult] which has completed with the associated error details of
         * [errorMessage] and the [responseCode].
         */
        data class Failure(
            val errorMessage: String?,
            val responseCode: Int,
            val endPoint: String = "/mobileatlas/v1/optup/v2/optup-score"
        ) : OptUpScoreResponseResult()
    }

    /**
     * A response to determine what happened with the fetchOptUpOrdersDetails request.
     */
    sealed class OptUpOrdersDetailsResponseResult {
        /**
         * Represents a successful [OptUpOrdersDetailsResponseResult] has completed with the associated [OptUpMniOrderResponse].
         */
        data class Success(
            val response: OptUpMniOrderResponse
        ) : OptUpOrdersDetailsResponseResult()

        /**
         * Represents a failed [OptUpOrdersDetailsResponseResult] which has completed with the associated error details of
         * [errorMessage] and the [responseCode].
         */
        data class Failure(
            val errorMessage: String?,
            val responseCode: Int,
            val endPoint: String = "/mobileatlas/v1/optup/v2/optup-score/mni-orders"
        ) : OptUpOrdersDetailsResponseResult()
    }
}
