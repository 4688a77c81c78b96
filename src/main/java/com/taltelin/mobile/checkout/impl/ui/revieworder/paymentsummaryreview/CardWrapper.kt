package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import com.taltelin.mobile.walletservice.domain.NewPaymentCard

/**
 * Data class that wraps the NewPaymentCard.
 */
data class CardWrapper(
    val card: NewPaymentCard,
    val shouldShowEdit: Boolean = true,
    val shouldShowRemove: Boolean = false
)
