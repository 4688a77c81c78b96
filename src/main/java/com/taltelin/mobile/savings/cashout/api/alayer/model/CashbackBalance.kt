/*
 * Models the cashback balance as Loading, as Content with an amount and optional balances, or as
 * Error with a type string.
 */
package com.taltelin.mobile.savings.cashout.api.alayer.model

import com.taltelin.mobile.savings.balance.api.model.alayer.CashbackBalanceValuesContract

sealed class CashbackBalance {

    /**
     * Null unless overridden: Loading gives true, Error gives false, and Content keeps null.
     */
    open val isLoading: Boolean? = null

    object Loading : CashbackBalance() {
        override val isLoading = true
    }

    data class Content(
        val amount: Double,
        val balances: CashbackBalanceValuesContract?
    ) : CashbackBalance()

    data class Error(
        val type: String
    ) : CashbackBalance() {
        override val isLoading = false
    }
}
