package com.taltelin.mobile.savings.cashout.model

import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance

/** The shopper's cash back as the savings center shows it, with the action to cash it out. */
data class CashBackDisplayBalance(val balance: CashbackBalance)
