package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

/**
 * Ordering defines where they appear in review order Summary.
 * Add new line to list in proper location.
 * */
enum class LineType(var position: Int, val expandable: Boolean = false) {
    /**
     * Position sets the display order, from 0 to 13. It is a var, so unlike ordinal it can change
     * at runtime.
     */
    SUBTOTAL(0),
    EXPANDABLE_COST_CHANGE(1, expandable = true),
    COUPONS(2, expandable = true),
    PROMOS(3, expandable = true),
    TALTELIN_SAVINGS(4),
    MODALITY_FEE(5),
    FEES(6, expandable = true),
    TAX(7),
    TIP(8),
    TOTAL(9),
    PAYMENT_SPLIT_HEADER(10),
    PAYMENTS(11),
    EBT_TOTAL(12),
    NON_EBT_TOTAL(13)
}
