/*
 * Wraps one RemainingBalance, nesting its snap and afdc values under remainingBalance.
 */
package com.taltelin.mobile.walletservice.domain

data class TransactionBalanceInquiry(
    val remainingBalance: RemainingBalance,
)
