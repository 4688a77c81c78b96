/*
 * Runs the enrollment call off the caller's thread and turns its outcome into a sealed result:
 * Success carrying the server's message, or Failure with an optional reason. enrollForKRDC
 * switches to the IO dispatcher and delegates to enrollmentKRDC, which executes the call
 * synchronously and maps HTTP status, response code and exceptions. The class holds no state
 * beyond the injected service.
 */
package com.taltelin.mobile.wallet.krdc.service

import com.taltelin.mobile.wallet.krdc.data.KRDCEnrollmentErrorResponse
import com.taltelin.mobile.wallet.krdc.data.KRDCEnrollmentRequest
import com.taltelin.mobile.wallet.krdc.data.KRDCEnrollmentResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * KRDC Service manager for API calls
 */
class KRDCServiceManager @Inject constructor(
    private val krdcService: KRDCService
) {
    /**
     * Enroll for KRDC
     */
    suspend fun enrollForKRDC(
        request: KRDCEnrollmentRequest,
        loyaltyId: String,
        authUserID: String,
        banner: String,
        clientIp: String
    ): KRDCServiceResponse<EnrollmentSuccess> {
        // execute() blocks, so the work is moved to Dispatchers.IO, and this suspend function must
        // be called from a coroutine.
        return withContext(Dispatchers.IO) {
            enrollmentKRDC(
                request,
                loyaltyId,
                authUserID,
                banner,
                clientIp
            )
        }
    }

    private fun enrollmentKRDC(
        request: KRDCEnrollmentRequest,
        loyaltyId: String,
        authUserID: String,
        banner: String,
        clientIp: String
    ): KRDCServiceResponse<EnrollmentSuccess> {
        return try {
            // Arguments are positional, so banner is sent as the X-Taltelin-Tenant header.
            krdcService.enrollForTaltelinDebitCard(
                request,
                loyaltyId,
                authUserID,
                banner,
                clientIp
            ).execute().let { response ->
                if (response.isSuccessful) {
                    response.body().data.run {
                        // Only an exact match with CARD_OPEN counts as success; an HTTP-successful
                        // response with any other code becomes Failure with a null reason.
                        if (ach.data.code == CARD_OPEN) {
                            KRDCServiceResponse.Success(
                                EnrollmentSuccess(
                                    ach.data.message
                                )
                            )
                        } else {
                            KRDCServiceResponse.Failure()
                        }
                    }
                } else {
                    // For an unsuccessful status, the reason comes from the error body when one is
                    // present; otherwise Failure has no reason.
                    response.error()?.run {
                        KRDCServiceResponse.Failure(this.errors.reason)
                    }
                        ?: KRDCServiceResponse.Failure()
                }
            }
        } catch (e: Exception) {
            // Any Exception thrown while executing the call or reading the response is reported as
            // Failure without a reason.
            KRDCServiceResponse.Failure()
        }
    }

    /**
     * Success object from enrollment
     */
    data class EnrollmentSuccess(
        val message: String
    )

    /**
     * Response model class for KRDC API call
     */
    sealed class KRDCServiceResponse<out T> {
        /**
         * On Success from KRDC API service
         */
        data class Success<out T : Any>(
            val success: T
        ) : KRDCServiceResponse<T>()

        /**
         * On Failure from KRDC API service
         */
        data class Failure(
            val reason: String? = null
        ) : KRDCServiceResponse<Nothing>()
    }

    companion object {
        const val CARD_OPEN = "CARD-OPEN-0"
    }
}
