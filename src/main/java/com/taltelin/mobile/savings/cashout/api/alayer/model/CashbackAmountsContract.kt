/*
 * Holds a Double amount with its balance values; CashbackRedeemptionContract nests it as cashback.
 */
package com.taltelin.mobile.savings.cashout.api.alayer.model

import com.taltelin.mobile.savings.balance.api.model.alayer.CashbackBalanceValuesContract

data class CashbackAmountsContract(
    val amount: Double,
    val balances: CashbackBalanceValuesContract
)
