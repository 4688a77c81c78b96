/*
 * Turns each refill-related API call into a sealed result value instead of letting errors escape
 * to the caller. Each method builds its request body if one is needed and runs the call with
 * execute(). It then maps the response into a Success or a Failure. Failure carries a status code
 * and a fixed endpoint label. Any exception raised along the way becomes a Failure with code -1.
 * The only shared state is the lazily built regex, which the two refill list methods use to mask
 * their path labels.
 */
package com.taltelin.mobile.pharmacy.impl.refills.service

import androidx.compose.runtime.internal.StabilityInferred

import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillOrderSummaryRequest
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillVisibilityUpdateRequest
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillsOrderSummaryResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.RefillsServiceResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.ShippingMethodResponse
import com.taltelin.mobile.pharmacy.impl.refills.model.SubmitMailOrderRequest
import com.taltelin.mobile.pharmacy.impl.refills.model.SubmitRetailRefillRequest
import com.taltelin.mobile.pharmacy.impl.refills.ui.mailorderdetails.MailOrderDetailsViewModel

import javax.inject.Inject

/**
 * Apart from the read-only api reference and the lazy regex, the class holds no fields, so one
 * injected instance can serve every call.
 */
@StabilityInferred(parameters = 0)
class RefillsServiceManager @Inject constructor(
    private val api: RefillsApi
) {
    // Matches path placeholders such as "{patientNumber}"
    private val regex by lazy { Regex("\\{(.*?)\\}") }

    /**
     * On success the body is passed through as is. On a non-successful response, the status parsed
     * from error() is preferred, and response.code() is used only when that is null. The label is
     * masked by the regex: "mobilepharmacy/refills/retail/{patientNumber}" becomes
     * "mobilepharmacy/refills/retail/param", so the patient id never reaches the label. The match
     * is non-greedy, so "{a}/{b}" would become "param/param" rather than a single match spanning
     * both braces.
     */
    fun getRetailRefills(patientId: String): RefillsServiceResult =
        try {
            val response = api
                .getRetailRefills(patientNumber = patientId)
                .execute()
            if (response.isSuccessful) {
                RefillsServiceResult.Success(response = response.body())
            } else {
                RefillsServiceResult.Failure(
                    responseCode = response.error()?.httpStatus ?: response.code(),
                    endPoint = "mobilepharmacy/refills/retail/{patientNumber}".replace(
                        regex = regex,
                        replacement = "param"
                    )
                )
            }
        } catch (exception: Exception) {
            // Any exception thrown while calling, executing or reading the response lands here.
            // The value -1 lies outside the HTTP status range, which lets callers tell "no
            // response" apart from a server error.
            RefillsServiceResult.Failure(
                responseCode = -1,
                endPoint = "mobilepharmacy/refills/retail/{patientNumber}".replace(
                    regex = regex,
                    replacement = "param"
                )
            )
        }

    /**
     * Follows the same flow as getRetailRefills, with the label masked to
     * "mobilepharmacy/refills/mail-order/param".
     */
    fun getMailRefills(patientId: String) : RefillsServiceResult =
        try {
            val response = api
                .getMailRefills(patientNumber = patientId)
                .execute()
            if (response.isSuccessful) {
                RefillsServiceResult.Success(response.body())

            } else {
                RefillsServiceResult.Failure(
                    responseCode = response.error()?.httpStatus ?: response.code(),
                    endPoint = "mobilepharmacy/refills/mail-order/{patientNumber}".replace(
                        regex = regex,
                        replacement = "param"
                    )
                )
            }
        } catch (exception: Exception) {
            RefillsServiceResult.Failure(
                responseCode = -1,
                endPoint = "mobilepharmacy/refills/mail-order/{patientNumber}".replace(
                    regex = regex,
                    replacement = "param"
                )
            )
        }

    /**
     * Returns nothing, so the caller gets no signal about whether the visibility change took
     * effect.
     */
    fun updateRefillVisibility(
        facilityId: String,
        rxNumber: String,
        hide: Boolean
    ) {
        try {
            val requestBody = RefillVisibilityUpdateRequest(facilityId, rxNumber, hide)
            // The executed response is discarded, so a non-successful status looks the same as
            // success. Only thrown exceptions are caught, and those are swallowed.
            api.updateVisibility(requestBody).execute()
        } catch (exception: Exception){
            // Failures of the visibility update are ignored.
        }

    }

    /**
     * This label has a leading slash and needs no masking, unlike the refill list labels, which
     * carry a path placeholder.
     */
    fun getShippingMethod(): ShippingMethodServiceResult =
        try {
            val response = api
                .getShippingMethod()
                .execute()
            if (response.isSuccessful) {
                ShippingMethodServiceResult.Success(response = response.body())
            } else {
                ShippingMethodServiceResult.Failure(
                    responseCode = response.error()?.httpStatus ?: response.code(),
                    endPoint = "/mobilepharmacy/shipping-methods"
                )
            }
        } catch (exception: Exception) {
            ShippingMethodServiceResult.Failure(
                responseCode = -1,
                endPoint = "/mobilepharmacy/shipping-methods"
            )
        }

    fun getOrderSummary(
        facilityId: String,
        refillsList: List<RefillItem>
    ): OrderSummaryServiceResult =
        try {
            // The request is built inside the try, so an exception from build also ends in the -1
            // Failure branch.
            val orderSummaryRequest = RefillOrderSummaryRequest.build(
                facilityId,
                refillsList
            )
            val response = api
                .getOrderSummary(request = orderSummaryRequest)
                .execute()
            if (response.isSuccessful) {
                OrderSummaryServiceResult.Success(response = response.body())
            } else {
                OrderSummaryServiceResult.Failure(
                    responseCode = response.error()?.httpStatus ?: response.code(),
                    endPoint = "/mobilepharmacy/refills/retail/order-summary"
                )
            }
        } catch (exception: Exception) {
            OrderSummaryServiceResult.Failure(
                responseCode = -1,
                endPoint = "/mobilepharmacy/refills/retail/order-summary"
            )
        }

    fun submitRetailRefillOrder(
        facilityId: String,
        promiseTime: String,
        cardId: String?,
        refillsList: List<RefillItem>
    ): SubmitRefillServiceResult =
        try {
            // The argument order differs from getOrderSummary: the refills list comes first and
            // facilityId second, matching this builder's parameters. A null cardId is passed
            // through unchanged.
            val submitOrder = SubmitRetailRefillRequest.build(
                refillsList,
                facilityId,
                promiseTime,
                cardId
            )
            val response = api
                .submitRetailRefillOrder(submitOrder)
                .execute()
            // Success needs both a successful HTTP status and a true successful flag in the body.
            // For example, a 200 response whose body says successful=false becomes a Failure with
            // responseCode 200.
            if (response.isSuccessful && response.body().successful) {
                SubmitRefillServiceResult.Success
            } else {
                // Unlike the fetch methods, the code here is always response.code(), not
                // error()?.httpStatus. errMsg comes from error() and may be null.
                SubmitRefillServiceResult.Failure(
                    responseCode = response.code(),
                    endPoint = "/mobilepharmacy/orders/submit-retail-order",
                    errMsg = response.error()?.errorMessage
                )
            }
        } catch (exception: Exception) {
            SubmitRefillServiceResult.Failure(
                responseCode = -1,
                endPoint = "/mobilepharmacy/orders/submit-retail-order",
                errMsg = null
            )
        }

    /**
     * shippingMethod is the view model's item type, and it is handed straight to the request
     * builder.
     */
    fun submitMailOrderRefill(
        cardId: String,
        refillsList: List<RefillItem>,
        addressId: String,
        shippingMethod: MailOrderDetailsViewModel.MODetailsItems.ShippingMethod
    ): SubmitRefillServiceResult =
        try {
            val submitOrder = SubmitMailOrderRequest.build(
                cardId,
                refillsList,
                addressId,
                shippingMethod
            )
            val response = api
                .submitMailOrderRefill(submitOrder)
                .execute()
            // Applies the same two-part success check as submitRetailRefillOrder, so a failure
            // reported in the body is not counted as success.
            if (response.isSuccessful && response.body().successful) {
                SubmitRefillServiceResult.Success
            } else {
                SubmitRefillServiceResult.Failure(
                    responseCode = response.code(),
                    endPoint = "/mobilepharmacy/refills/mail-order/orders",
                    errMsg = response.error()?.errorMessage
                )
            }
        } catch (exception: Exception) {
            SubmitRefillServiceResult.Failure(
                responseCode = -1,
                endPoint = "/mobilepharmacy/refills/mail-order/orders",
                errMsg = null
            )
        }

    /**
     * Each result family pairs a Success with a Failure of (responseCode, endPoint). Callers can
     * therefore match exhaustively with when.
     */
    @StabilityInferred(parameters = 0)
    sealed class RefillsServiceResult {
        @StabilityInferred(parameters = 0)
        data class Success(val response: List<RefillsServiceResponse>): RefillsServiceResult()

        @StabilityInferred(parameters = 0)
        data class Failure(val responseCode: Int, val endPoint: String): RefillsServiceResult()
    }

    @StabilityInferred(parameters = 0)
    sealed class ShippingMethodServiceResult {
        @StabilityInferred(parameters = 0)
        data class Success(val response: List<ShippingMethodResponse>): ShippingMethodServiceResult()

        @StabilityInferred(parameters = 0)
        data class Failure(val responseCode: Int, val endPoint: String): ShippingMethodServiceResult()
    }

    @StabilityInferred(parameters = 0)
    sealed class OrderSummaryServiceResult {
        @StabilityInferred(parameters = 0)
        data class Success(val response: RefillsOrderSummaryResponse): OrderSummaryServiceResult()

        @StabilityInferred(parameters = 0)
        data class Failure(val responseCode: Int, val endPoint: String): OrderSummaryServiceResult()
    }

    @StabilityInferred(parameters = 0)
    sealed class SubmitRefillServiceResult {
        /**
         * A singleton with no payload, because the submit methods report only the outcome, not any
         * data.
         */
        @StabilityInferred(parameters = 0)
        object Success: SubmitRefillServiceResult()

        /**
         * Among the result types, only this Failure adds errMsg. It is null in the exception
         * branch and whenever error() yields nothing.
         */
        @StabilityInferred(parameters = 0)
        data class Failure(val responseCode: Int, val endPoint: String, val errMsg: String?): SubmitRefillServiceResult()
    }
}
