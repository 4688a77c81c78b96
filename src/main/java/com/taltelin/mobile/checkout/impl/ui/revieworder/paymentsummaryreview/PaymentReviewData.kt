package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import com.taltelin.mobile.checkout.CheckoutType

/**
 * Data class used to contain the data needed for the Payment Review section (cost summary as well).
 */
data class PaymentReviewData(
    val paymentHeader: String,
    val checkoutType: CheckoutType,
    val lineItems: List<LegacyPaymentSummaryLineItem>
)
