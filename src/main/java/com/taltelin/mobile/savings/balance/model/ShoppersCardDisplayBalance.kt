package com.taltelin.mobile.savings.balance.model

import com.taltelin.mobile.savings.cashout.api.alayer.model.CashbackBalance

/** The part of the shopper's cash back that can go to their shopper's card. */
data class ShoppersCardDisplayBalance(val balance: CashbackBalance)
