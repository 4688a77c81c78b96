/*
 * Second level of CheckBalanceResponse, holding the Payment that wraps balance data.
 */
package com.taltelin.mobile.walletservice.domain

data class Data(
    val payment: Payment
)
