package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The data of one wallet payment that the app keeps: its id, kind, brand and the paymentgram that
 * payment calls send back to the wallet.
 */
@Parcelize
data class PaymentData(
    val id: String,
    val paymentType: PaymentType,
    val brand: String?,
    val description: String?,
    val lastFourPan: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val paymentGram: String,
    val vaultCardId: String? = null,
    val billingAddress: BillingAddress? = null,
) : Parcelable {
    companion object {
        /** An unlisted payment type is taken for a bank card. */
        fun create(wrapper: PaymentWalletWrapper) = PaymentData(
            id = wrapper.id,
            paymentType = PaymentType.fromString(wrapper.paymentType) ?: PaymentType.BANK_CARD,
            brand = wrapper.brand,
            description = wrapper.description,
            lastFourPan = wrapper.lastFourPan,
            expirationMonth = wrapper.expirationMonth,
            expirationYear = wrapper.expirationYear,
            paymentGram = wrapper.paymentGram,
            vaultCardId = wrapper.vaultCardId,
            billingAddress = wrapper.billingAddress,
        )
    }
}
