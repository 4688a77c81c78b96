package com.taltelin.mobile.wallet.ui.selectpayment

import com.taltelin.mobile.wallet.ui.PaymentCardView
import com.taltelin.mobile.walletservice.domain.PaymentMethod

/**
 * What a list of payments reports back to its host: a payment chosen, edited, removed, its extra
 * action (an EBT card's balance check) tapped, or the list dismissed.
 */
interface SelectPaymentCallback {
    fun selectPayment(card: PaymentMethod)

    fun editCard(card: PaymentMethod)

    fun deleteCard(card: PaymentMethod, scope: PaymentCardView.PaymentCardScope)

    fun onAdditionalAction(card: PaymentMethod)

    fun dismissed()
}
