/*
 * Sends the checkout items and identifiers through PharmacyCheckoutApi and turns the outcome into
 * one of three results. A successful HTTP response gives Success or Failed, depending on the
 * body's success flag. An unsuccessful response gives ServiceFailed, carrying the error body's
 * status or else the HTTP code. Any exception gives ServiceFailed(-1).
 */
package com.taltelin.mobile.pharmacy.impl.checkout.service

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutItem
import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutRequest
import javax.inject.Inject

/**
 * Pharmacy service layer responsible for all pharmacy checkout api work.
 */
@StabilityInferred(parameters = 0)
class PharmacyCheckoutService @Inject constructor(
    private val api: PharmacyCheckoutApi,
) {
    /**
     * Submit the given items for payment.
     */
    fun submitPayment(
        cardId: String,
        loyaltyCardNumber: String,
        items: List<PharmacyCheckoutItem>,
        primaryPatientId: String
    ): SubmitPaymentResult = try {
        // The request constructor takes primaryPatientId before items, which differs from this
        // method's parameter order.
        val request = api.addPayments(
            PharmacyCheckoutRequest(cardId, loyaltyCardNumber, primaryPatientId, items)
        ).execute()
        when {
            // A successful HTTP response whose body reports success=false still maps to Failed,
            // not ServiceFailed.
            request.isSuccessful ->
                if (request.body().success) SubmitPaymentResult.Success
                else SubmitPaymentResult.Failed

            else -> SubmitPaymentResult.ServiceFailed(
                request.error()?.httpStatus
                    ?: request.code()
            )
        }
    } catch (e: Exception) {
        // -1 marks a failure with no HTTP status, such as an exception thrown by execute() or by
        // body().
        SubmitPaymentResult.ServiceFailed(-1)
    }

    @StabilityInferred(parameters = 0)
    sealed class SubmitPaymentResult {
        @StabilityInferred(parameters = 0)
        object Success : SubmitPaymentResult()

        @StabilityInferred(parameters = 0)
        object Failed : SubmitPaymentResult()

        /**
         * responseCode holds the error body's httpStatus, the raw HTTP code (for example 500), or
         * -1 after an exception.
         */
        @StabilityInferred(parameters = 0)
        data class ServiceFailed(val responseCode: Int) : SubmitPaymentResult()
    }
}
