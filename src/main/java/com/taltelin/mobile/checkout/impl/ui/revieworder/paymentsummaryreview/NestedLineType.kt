/*
 * Kinds of nested line that a payment summary row can represent.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

enum class NestedLineType {
    COUPON,
    PROMO,
    FEE,
    PREVIOUS_PAYMENT
}
