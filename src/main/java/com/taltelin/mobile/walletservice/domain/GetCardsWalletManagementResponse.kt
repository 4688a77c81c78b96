/*
 * Card-list response from wallet management, whose data holds the payment contract.
 */
package com.taltelin.mobile.walletservice.domain

data class GetCardsWalletManagementResponse(
    val data: PaymentWalletManagementContract
)
