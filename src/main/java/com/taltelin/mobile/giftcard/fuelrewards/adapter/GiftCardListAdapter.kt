/*
 * Displays gift card options as checkable rows. Each row is bound by `GiftCardViewHolder`, which
 * reports toggles to the shared callback.
 */
package com.taltelin.mobile.giftcard.fuelrewards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.ItemGiftCardBinding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCallback
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption

/**
 * This is an adapter class for card list
 */
class GiftCardListAdapter(private val callback: GiftCardCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cardList = listOf<GiftCardOption>()

    fun setCardList(cards: List<GiftCardOption>) {
        // Copying means later additions or removals in the caller's list do not change the rows
        // until this is called again. The option objects themselves are still shared.
        cardList = cards.toList()
        refreshList()
    }

    fun refreshList() {
        // Redraws every row, so callers can refresh after changing option state without supplying
        // a new list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        GiftCardViewHolder(
            ItemGiftCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            callback
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardViewHolder).bind(cardList[position])
    }

    override fun getItemCount() = cardList.size
}
