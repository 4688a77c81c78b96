package com.taltelin.mobile.wallet.ui

import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.Selectable

/**
 * A payment as a list shows it: whether it can be chosen, and whether its balance is loading.
 */
data class UiPaymentCard(
    val paymentMethod: PaymentMethod,
    val selectable: Selectable,
    val isLoading: Boolean = false
)
