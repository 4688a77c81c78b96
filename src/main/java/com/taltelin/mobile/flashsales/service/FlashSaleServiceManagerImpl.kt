/*
 * Turns the flash sale call into a FlashSaleServiceResult. getProducts wraps the GTIN-13 list in a
 * FlashSaleRequest, runs the call with execute() and passes the returned Response to
 * handleApiResult. An IOException becomes NetworkError, a successful response becomes Success, and
 * any other response becomes Failure, carrying the error code and reason or the UNKNOWN
 * placeholders.
 */
package com.taltelin.mobile.flashsales.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.flashsales.domain.FlashSaleRequest
import com.taltelin.mobile.flashsales.domain.FlashSaleResponse
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import java.io.IOException
import javax.inject.Inject

internal class FlashSaleServiceManagerImpl @Inject constructor(
    private val flashSaleApi: FlashSaleApi,
    private val banner: TaltelinBanner
) : FlashSaleServiceManager {

    override fun getProducts(gtin13sInCart: List<String>): FlashSaleServiceResult {
        return try {
            // Only IOException is caught here, so any other exception from building or executing
            // the request reaches the caller.
            val response = flashSaleApi.getProducts(FlashSaleRequest(gtin13sInCart)).execute()
            handleApiResult(response = response)
        } catch (exception: IOException) {
            // Exception is being thrown due to network error.
            FlashSaleServiceResult.NetworkError
        }
    }

    private fun handleApiResult(
        response: Response<FlashSaleResponse, ALayerErrorResponse>
    ): FlashSaleServiceResult {
        return if (response.isSuccessful) {
            FlashSaleServiceResult.Success(response = response.body())
        } else {
            val errorResponse = response.error()
            // A missing error body and a missing errors object both fall back to the UNKNOWN
            // constants, so Failure always gets a non-null code and reason.
            val flashSaleResultCode =
                errorResponse?.errors?.code ?: FlashSaleServiceResult.UNKNOWN_ERROR_CODE
            val flashSaleResultReason =
                errorResponse?.errors?.reason ?: FlashSaleServiceResult.UNKNOWN_ERROR_REASON
            // responseCode is the HTTP status, and endPoint is the request path from
            // getSanitizedResponsePath for the injected banner.
            FlashSaleServiceResult.Failure(
                code = flashSaleResultCode,
                reason = flashSaleResultReason,
                responseCode = response.code(),
                endPoint = response.getSanitizedResponsePath(banner = banner)
            )
        }
    }
}
