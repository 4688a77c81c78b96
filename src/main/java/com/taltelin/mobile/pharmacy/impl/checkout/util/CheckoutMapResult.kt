/*
 * Models the outcome of building checkout data: a filled data wrapper with a mixed-list flag, or
 * one of two all-ineligible states.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util

import com.taltelin.mobile.pharmacy.impl.checkout.model.PharmacyCheckoutDataWrapper

sealed class CheckoutMapResult {
    data class Success(
        val mapWrapper: PharmacyCheckoutDataWrapper,
        val mixedList: Boolean
    ) : CheckoutMapResult()

    object AllPharmaciesOnlinePaymentDisabled : CheckoutMapResult()

    object AllPrescriptionIneligibleForOnlinePay : CheckoutMapResult()
}
