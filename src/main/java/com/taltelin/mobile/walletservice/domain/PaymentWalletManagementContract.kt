/*
 * Wraps one WalletAccountContract under the field name payment.
 */
package com.taltelin.mobile.walletservice.domain

data class PaymentWalletManagementContract(
    val payment: WalletAccountContract,
)
