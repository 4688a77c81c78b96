package com.taltelin.mobile.savings.cashout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance

/**
 * The shopper's cash back balance, with the button that cashes it out.
 */
open class CashBackBalanceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val balanceLine = TextView(context)
    private val cashOutButton = Button(context).apply { setText(R.string.cash_back_cash_out) }

    init {
        orientation = VERTICAL
        addView(balanceLine)
        addView(cashOutButton)
    }

    /** Shows [displayBalance]: its amount, or that it is loading or can't be had. */
    fun setBalance(displayBalance: CashBackDisplayBalance) {
        balanceLine.text = balanceText(context, displayBalance.balance)
        cashOutButton.isEnabled =
            ((displayBalance.balance as? CashbackBalance.Content)?.balances?.shopperCard ?: 0.0) > 0.0
    }

    /** [listener] hears the cash out button. */
    fun setBalanceActionClickListener(listener: () -> Unit) {
        cashOutButton.setOnClickListener { listener() }
    }
}

/** [balance]'s total, or that it is loading or unavailable. */
private fun balanceText(context: Context, balance: CashbackBalance): String = when (balance) {
    is CashbackBalance.Content -> context.getString(R.string.cash_back_balance_amount, balance.balances?.total ?: balance.amount)
    is CashbackBalance.Error -> context.getString(R.string.cash_back_balance_unavailable)
    CashbackBalance.Loading -> context.getString(R.string.cash_back_balance_loading)
}
