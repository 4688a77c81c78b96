package com.taltelin.mobile.savings.cashout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.balance.model.ShoppersCardDisplayBalance
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance

/**
 * The cash back balance when part of it can only go to the shopper's card: the whole, and the
 * part the card takes.
 */
class CashBackBalanceSplitView(context: Context, attrs: AttributeSet?) : CashBackBalanceView(context, attrs) {
    private val shoppersCardBalance = TextView(context).also { addView(it, 1) }

    /** Shows what of the balance can go to the shopper's card (nothing until it is loaded). */
    fun setShoppersCardBalance(displayBalance: ShoppersCardDisplayBalance) {
        shoppersCardBalance.text = (displayBalance.balance as? CashbackBalance.Content)?.balances?.shopperCard
            ?.let { context.getString(R.string.cash_back_shoppers_card_balance, it) }
    }
}
