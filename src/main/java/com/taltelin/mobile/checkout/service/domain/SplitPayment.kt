package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.walletservice.domain.PaymentType
import kotlinx.parcelize.Parcelize

/**
 * Split Payment is a checkout service leaf node data object. The purpose is to capture
 * the splitPayment information as part of the order details response.
 *
 * @property id tender/payment id
 * @property paymentType type of payment tender/payment
 * @property amountToAuthorize amount allocated to tender/payment
 * @property displayAmount formatted amount allocated to tender/payment
 */
@Parcelize
data class SplitPayment(
    val id: String,
    val paymentType: PaymentType,
    val amountToAuthorize: String,
    val displayAmount: String
) : Parcelable
