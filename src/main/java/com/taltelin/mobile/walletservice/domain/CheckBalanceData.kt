/*
 * Innermost balance wrapper, reached as CheckBalanceResponse.data.payment.data, holding the
 * inquiry result.
 */
package com.taltelin.mobile.walletservice.domain

data class CheckBalanceData(
    val transactionBalanceInquiry: TransactionBalanceInquiry
)
