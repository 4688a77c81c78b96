package com.taltelin.mobile.wallet.ui.selectpayment

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.wallet.databinding.SelectPaymentCardHolderBinding
import com.taltelin.mobile.wallet.ui.PaymentCardView
import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.mobile.walletservice.domain.WalletCardType

/**
 * One payment of a list: the card, and its change and remove actions; a SNAP EBT card also offers
 * its balance check. Each action goes to the [callback] with the list's [scope].
 */
class SelectPaymentViewHolder(
    private val binding: SelectPaymentCardHolderBinding,
    private val callback: SelectPaymentCallback,
    private val scope: PaymentCardView.PaymentCardScope
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(card: UiPaymentCard) {
        val payment = card.paymentMethod
        binding.paymentCardView.setCard(card)
        binding.root.setOnClickListener { callback.selectPayment(payment) }
        binding.paymentCardEdit.setOnClickListener { callback.editCard(payment) }
        binding.paymentCardRemove.setOnClickListener { callback.deleteCard(payment, scope) }
        binding.paymentCardAction.isVisible = payment.walletCardType == WalletCardType.SNAP_EBT && !card.isLoading
        binding.paymentCardAction.setOnClickListener { callback.onAdditionalAction(payment) }
    }
}
