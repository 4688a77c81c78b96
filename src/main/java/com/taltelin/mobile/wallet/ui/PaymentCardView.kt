package com.taltelin.mobile.wallet.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.walletservice.domain.PaymentMethod

/**
 * One payment card as a line of text: the card's name and its last four digits; under a SNAP card,
 * its balance once a balance check has read it.
 */
class PaymentCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Where a card is shown; the list's actions tell the host which list they came from. */
    enum class PaymentCardScope {
        CHECKOUT
    }

    fun setCard(card: UiPaymentCard?) {
        val walletCard = card?.paymentMethod as? PaymentMethod.WalletCard
        text = walletCard?.let {
            listOfNotNull(it.cardName, it.lastFourDigits()?.let { last4 -> "•••• $last4" }).joinToString(" ") +
                it.snapBalance?.let { balance -> "\n" + context.getString(R.string.payment_method_snap_balance) + " $" + balance }.orEmpty()
        }.orEmpty()
    }
}
