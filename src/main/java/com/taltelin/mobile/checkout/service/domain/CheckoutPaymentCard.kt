package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.walletservice.domain.PaymentData
import kotlinx.parcelize.Parcelize

/**
 * A payment card.
 *
 * @property amount The amount applied to the payment card.
 * @property card The payment card.
 */
@Parcelize
data class CheckoutPaymentCard(
    val amount: String,
    val card: PaymentData
) : Parcelable
