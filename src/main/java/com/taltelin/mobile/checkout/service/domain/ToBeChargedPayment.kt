/*
 * Parcelable value holding a payment id and type, with amount, balance and authorized amount as
 * optional strings that default to null.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.walletservice.domain.PaymentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ToBeChargedPayment(
    val id: String,
    val paymentType: PaymentType,
    val amount: String? = null,
    val balance: String? = null,
    val authorizedAmount: String? = null
) : Parcelable
