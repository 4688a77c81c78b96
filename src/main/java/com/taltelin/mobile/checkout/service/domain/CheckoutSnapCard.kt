/*
 * Parcelable value pairing a PaymentData card with its SnapProgram, a string amount and a nullable
 * encrypted PIN.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.walletservice.domain.PaymentData
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckoutSnapCard(
    val amount: String,
    val card: PaymentData,
    val encryptedPin: String?,
    val program: SnapProgram
) : Parcelable
