package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service

import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptDetailsResponse
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptListResponse
import com.taltelin.mobile.util.app.ErrorResponse
import javax.inject.Inject

/**
 * Both calls catch Exception on purpose, so any thrown failure, not only an HTTP error, comes back
 * to the caller as a Failure result instead of propagating.
 */
@Suppress("TooGenericExceptionCaught")
@StabilityInferred(parameters = 0)
class DigitalReceiptService @Inject constructor(private val api: DigitalReceiptsApi) {

    /**
     * Makes call to retrieve the digital receipts for the given pharmacy patient ID
     *
     * @param patientId - Encrypted pharmacy patient number
     * @return A result representing the results of the call to the Digital Receipt API
     */
    @WorkerThread
    fun getDigitalReceipts(patientId: String): DigitalReceiptsServiceResult {
        return try {
            val response = api.getDigitalReceipts(patientId).execute()
            if (response.isSuccessful) {
                // The non-null cast throws on a null body; the catch below turns that into Failure
                // with code -1. PrescriptionHistoryService instead checks for a null body first.
                DigitalReceiptsServiceResult.Success(
                    response.body() as ReceiptListResponse
                )
            } else {
                // A status parsed from the error body takes priority; response.code() is used only
                // when no ErrorResponse is available.
                val errorResponse = response.error() as ErrorResponse?
                DigitalReceiptsServiceResult.Failure(
                    responseCode = errorResponse?.httpStatus ?: response.code()
                )
            }
        } catch (exception: Exception) {
            // -1 is not an HTTP status. It marks a call that threw, such as a network error or the
            // body cast above.
            DigitalReceiptsServiceResult.Failure(responseCode = -1)
        }
    }

    /**
     * Makes call to retrieve detailed information for a digital receipt with the given order ID
     *
     * @param patientId - Encrypted pharmacy patient number
     * @param orderId - The order ID of the requested receipt
     * @return A result representing the results of the call to the Digital Receipt Details API
     */
    @WorkerThread
    fun getReceiptDetails(patientId: String, orderId: String): DigitalReceiptDetailsServiceResult {
        return try {
            val response = api.getReceiptDetails(patientId, orderId).execute()
            if (response.isSuccessful) {
                // Same rule as the receipt list: a null body fails this cast and ends up as
                // Failure(-1) through the catch.
                DigitalReceiptDetailsServiceResult.Success(
                    response.body() as ReceiptDetailsResponse
                )
            } else {
                val errorResponse = response.error() as ErrorResponse?
                DigitalReceiptDetailsServiceResult.Failure(
                    responseCode = errorResponse?.httpStatus ?: response.code()
                )
            }
        } catch (exception: Exception) {
            // Kept at -1 to match getDigitalReceipts, so callers can treat both thrown cases
            // alike.
            DigitalReceiptDetailsServiceResult.Failure(responseCode = -1)
        }
    }

    /**
     * A class that wraps the network call in a result wrapper.
     */
    @StabilityInferred(parameters = 0)
    sealed class DigitalReceiptsServiceResult {
        /**
         * This class represents a call successfully returning a list of receipts.
         *
         * @property receiptListResponse - The response object containing list of
         * receipts
         */
        @StabilityInferred(parameters = 0)
        data class Success(val receiptListResponse: ReceiptListResponse) : DigitalReceiptsServiceResult()

        /**
         * This class represent a failure retrieving the list of receipts
         *
         * @property responseCode - The response code related to the API call
         * @property endPoint - The endpoint for which the call was made
         */
        @StabilityInferred(parameters = 0)
        data class Failure(
            val responseCode: Int,
            val endPoint: String = DigitalReceiptsApi.RECEIPT_LIST_ENDPOINT
        ) : DigitalReceiptsServiceResult()
    }

    /**
     * A class that wraps the network call in a result wrapper.
     */
    @StabilityInferred(parameters = 0)
    sealed class DigitalReceiptDetailsServiceResult {
        /**
         * This class represents a call successfully returning a receipt with details.
         *
         * @property receiptDetails - The response object containing the requested receipt
         */
        @StabilityInferred(parameters = 0)
        data class Success(val receiptDetails: ReceiptDetailsResponse) : DigitalReceiptDetailsServiceResult()

        /**
         * This class represent a failure retrieving the receipt details
         *
         * @property responseCode - The response code related to the API call
         * @property endPoint - The endpoint for which the call was made
         */
        @StabilityInferred(parameters = 0)
        data class Failure(
            val responseCode: Int,
            val endPoint: String = DigitalReceiptsApi.RECEIPT_DETAILS_ENDPOINT
        ) : DigitalReceiptDetailsServiceResult()
    }
}
