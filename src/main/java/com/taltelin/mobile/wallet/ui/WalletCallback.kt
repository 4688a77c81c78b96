package com.taltelin.mobile.wallet.ui

import com.taltelin.mobile.wallet.util.Card

/**
 * What a card's menu in the wallet list asks of its screen.
 */
interface WalletCallback {
    fun editCard(card: Card, position: Int)

    fun deleteCard(card: Card, position: Int)
}
