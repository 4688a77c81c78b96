package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

/**
 * The rows of the legacy order summary; [position] orders them: the subtotal, a gap, the charges
 * and savings, a gap, the total.
 */
enum class LegacyLineType(val position: Int) {
    SUBTOTAL(0),
    SUBTOTAL_GAP(1),
    TAX(2),
    FEE(3),
    PROMO(4),
    TOTAL_GAP(5),
    TOTAL(6)
}
