package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
*
* @param achs Payment card objects
* @param existingAuthorizations information about existing authorizations
*/
@Parcelize
data class PaymentMethods (
    val achs: List<CheckoutPaymentCard>? = null,
    val bankCards: List<CheckoutPaymentCard>? = null,
    val giftCards: List<CheckoutGiftCardPayment>? = null,
    val ebtCards: List<CheckoutSnapCard>? = null,
    val existingAuthorizations: List<Authorization>? = null
) : Parcelable
