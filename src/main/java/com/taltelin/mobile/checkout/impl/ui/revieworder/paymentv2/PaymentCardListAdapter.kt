/*
 * Holds the adapter's own list of payment cards and shows each one in a RecyclerView using the
 * wallet's select-payment view holder in checkout scope. Callers replace the whole list with
 * setCardList or swap in a new SNAP_EBT card with updateSnapCard, and both notify the adapter so
 * rows rebind. Taps and other row actions go to the supplied callback.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentv2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.wallet.databinding.SelectPaymentCardHolderBinding
import com.taltelin.mobile.wallet.ui.PaymentCardView
import com.taltelin.mobile.wallet.ui.UiPaymentCard
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentCallback
import com.taltelin.mobile.wallet.ui.selectpayment.SelectPaymentViewHolder
import com.taltelin.mobile.walletservice.domain.WalletCardType

/**
 * Adapter that powers the list of payment cards.
 */
class PaymentCardListAdapter(
    private val callback: SelectPaymentCallback
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter {

    /**
     * Stable IDs let RecyclerView match old and new rows across notifyDataSetChanged; each ID
     * comes from getItemId below.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * setCardList copies cards into this list, so later changes to the caller's list do not show
     * here.
     */
    private val cardList: MutableList<UiPaymentCard> = mutableListOf()

    /**
     * Sets the cards to be displayed.
     */
    fun setCardList(cards: List<UiPaymentCard>) {
        cardList.clear()
        cardList.addAll(cards)
        this.notifyDataSetChanged()
    }

    override fun getItemId(position: Int): Long {
        // The ID is taken from the card's hashCode, so it follows the card's content rather than
        // its position.
        return cardList[position].hashCode().toLong()
    }

    /**
     * Replaces the SNAP EBT card in the list with the updated card.
     */
    fun updateSnapCard(updatedCard: UiPaymentCard) {
        // Every SNAP_EBT entry is overwritten, not only the first; writes go by index, so the list
        // size never changes.
        cardList.forEachIndexed { i, card ->
            if (card.paymentMethod.walletCardType === WalletCardType.SNAP_EBT) {
                cardList[i] = updatedCard
            }
        }
        // indexOf returns the first entry equal to updatedCard, so only that one row is told to
        // rebind.
        notifyItemChanged(cardList.indexOf(updatedCard))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SelectPaymentCardHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectPaymentViewHolder(binding, callback, PaymentCardView.PaymentCardScope.CHECKOUT)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectPaymentViewHolder).bind(cardList[position])
    }

    override fun getItemCount(): Int {
        return cardList.size
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share this layout id as their view type, so they share one view pool.
        return R.layout.payment_card_view
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean {
        // A divider is drawn for every row, whatever its type or position.
        return true
    }
}
