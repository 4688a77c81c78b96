package com.taltelin.mobile.wallet.util

import android.os.Parcelable
import com.taltelin.mobile.walletservice.domain.NewPaymentCard
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import kotlinx.parcelize.Parcelize

/**
 *  Wrapper for Cards that can be either a [PaymentMethod.WalletCard] or a [NewPaymentCard]
 */
sealed class Card : Parcelable {

    @Parcelize
    data class WalletCard(
        val card: PaymentMethod.WalletCard
    ) : Card()

    @Parcelize
    data class PaymentCard(
        val card: NewPaymentCard
    ) : Card()
}
