package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gift card payment.
 *
 * @property amount The amount applied to the gift card.
 * @property card The gift card.
 */
@Parcelize
data class CheckoutGiftCardPayment(
    val amount: String,
    val card: CheckoutGiftCard
) : Parcelable
