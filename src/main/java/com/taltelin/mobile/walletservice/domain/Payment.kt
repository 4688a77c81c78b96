/*
 * Third level of the balance response, wrapping CheckBalanceData under data.
 */
package com.taltelin.mobile.walletservice.domain

data class Payment(
    val data: CheckBalanceData
)
