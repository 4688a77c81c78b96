package com.taltelin.mobile.walletservice.domain

/**
 * One payment in the wallet as the wallet service (and the add/edit card page) sends it.
 */
data class PaymentWalletWrapper(
    val id: String,
    val paymentType: String,
    val brand: String?,
    val description: String?,
    val lastFourPan: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val expired: Boolean,
    val default: Boolean,
    val membershipDefault: Boolean = false,
    val imageType: String? = null,
    val isNotAllowedForFuelPay: Boolean = false,
    val paymentGram: String,
    val vaultCardId: String? = null,
    val billingAddress: BillingAddress? = null,
)
