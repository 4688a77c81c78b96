package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A payment method with its type and additional card information.
 */
@Parcelize
data class PaymentMethod(
    val lastFourOfCard: String?,
    val subType: String?,
    val type: CheckoutPaymentType,
    val vaultId: String?
) : Parcelable
