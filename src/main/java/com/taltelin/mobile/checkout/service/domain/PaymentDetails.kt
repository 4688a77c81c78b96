package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The object that holds all your payment information.
 */
@Parcelize
data class PaymentDetails(
    val location: Location? = null,
    val ebt: Boolean? = null,
    val payment: Payment? = null,
    val gratuityAmount: String? = null,
    val paymentMethods: PaymentMethods? = null,
    val paymentVersionKey: String? = null,
    val ebtDetails: EbtDetails? = null
) : Parcelable
