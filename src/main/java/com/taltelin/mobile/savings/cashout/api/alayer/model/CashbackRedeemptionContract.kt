/*
 * Redemption response body holding the resulting cashback amounts.
 */
package com.taltelin.mobile.savings.cashout.api.alayer.model

data class CashbackRedeemptionContract(
    val cashback: CashbackAmountsContract
)
