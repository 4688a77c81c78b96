package com.taltelin.mobile.walletservice.domain

/** The customer's wallet: its payments and version. */
data class WalletAccountContract(
    val id: String,
    val cards: List<PaymentWalletWrapper>,
    val versionKey: String? = null,
)
