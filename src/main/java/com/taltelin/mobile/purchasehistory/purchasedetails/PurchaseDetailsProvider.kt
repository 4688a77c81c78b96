/*
 * Maps a PurchaseDetailsRequest to a sealed Result through one suspend call; callers match
 * Success, Failed (URL plus code) or Error (URL plus Throwable).
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/** Provides details for a particular purchase. */
interface PurchaseDetailsProvider {
    suspend fun getPurchaseDetails(request: PurchaseDetailsRequest): Result

    sealed interface Result {
        /**
         * receiptDetails defaults to null, so a Success may omit receipt data.
         */
        data class Success(
            val details: PurchaseDetails,
            val receiptDetails: ReceiptDetailsResponse.ReceiptDetailsDTO? = null
        ) : Result
        data class Failed(val url: String, val code: Int) : Result
        data class Error(val url: String, val throwable: Throwable) : Result
    }
}
