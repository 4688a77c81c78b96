package com.taltelin.mobile.wallet.ui.listcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.ui.WalletCallback
import com.taltelin.mobile.wallet.util.Card

/**
 * RecyclerView Adapter that handles payment and wallet cards.
 *
 * @param listener Callback passed to each bound card.
 */
class CardAdapter(
    private val listener: WalletCallback
) : RecyclerView.Adapter<CardViewHolder>() {

    init {
        // Stable ids must be set before any observer is attached, hence in init.
        setHasStableIds(true)
    }

    private val cards = mutableListOf<Card>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.payment_card_holder, parent, false)
        return CardViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(cards[position], listener, position)
    }

    override fun getItemCount(): Int = cards.size

    /**
     * Ids come from a hash of each card's own id, so a card keeps its id across setCardsList and
     * RecyclerView can match its views.
     */
    override fun getItemId(position: Int): Long {
        return when (val card = cards[position]) {
            is Card.PaymentCard -> card.card.cardId.hashCode().toLong()
            is Card.WalletCard -> card.card.paymentV2Data.id.hashCode().toLong()
        }
    }

    /**
     * Updates the list of payment cards and notifies the adapter of data changes.
     *
     * @param cardsList The new list of payment cards to be displayed.
     */
    fun setCardsList(cardsList: List<Card>) {
        cards.clear()
        cards.addAll(cardsList)
        notifyDataSetChanged()
    }

    /**
     * Removes the item at the specified position from the adapter data set.
     *
     * @param position The position of the item to remove.
     */
    fun removeItem(position: Int) {
        // Throws IndexOutOfBoundsException if position is outside 0 until itemCount.
        cards.removeAt(position)
        notifyItemRemoved(position)
        // Holders are bound with their position, so every item after the removed one has to be
        // rebound.
        notifyDataSetChanged()
    }

    /**
     * Returns the card at [position], or null if the position is out of range.
     */
    fun getPaymentCardByPosition(position: Int): Card? {
        return cards.getOrNull(position)
    }
}
