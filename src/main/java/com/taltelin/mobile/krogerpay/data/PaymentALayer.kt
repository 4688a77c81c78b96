/*
 * Holds a WalletAccounts value as the only field of an immutable wrapper.
 */
package com.taltelin.mobile.krogerpay.data

data class PaymentALayer(
    val walletAccounts: WalletAccounts
)
