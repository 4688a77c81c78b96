package com.taltelin.mobile.flashsales.service

import com.taltelin.mobile.flashsales.domain.FlashSaleResponse

/**
 * A sealed class representing the different outcomes of getting the products for FlashSales service.
 */
sealed class FlashSaleServiceResult {

    /**
     * Fallbacks used when an error response lacks a code or reason, keeping Failure's fields
     * non-null; compare against these to detect that the service gave no details.
     */
    companion object {
        const val UNKNOWN_ERROR_CODE = "UNKNOWN CODE"
        const val UNKNOWN_ERROR_REASON = "UNKNOWN REASON"
    }

    /**
     * Wrapper class that indicates the request was fulfilled successfully from the API.
     */
    data class Success(
        val response: FlashSaleResponse
    ) : FlashSaleServiceResult()

    /**
     * Wrapper class that shows the error code and error reason if the request
     * throws error from the API.
     */
    data class Failure(
        val code: String,
        val reason: String,
        val responseCode: Int,
        val endPoint: String
    ) : FlashSaleServiceResult()

    /**
     * Wrapper class that indicates a network error occurred while making the request.
     */
    object NetworkError : FlashSaleServiceResult()
}
