/*
 * Top of the balance response chain: data, then payment, then inquiry.
 */
package com.taltelin.mobile.walletservice.domain

data class CheckBalanceResponse(
    val data: Data
)
