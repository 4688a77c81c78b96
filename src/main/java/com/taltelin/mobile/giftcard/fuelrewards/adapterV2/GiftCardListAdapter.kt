/*
 * Keeps its own copy of the gift card options and shows each one as a checkable row through
 * GiftCardViewHolder, passing on the callback it was given. setCardList copies the list itself but
 * not the option objects.
 */
package com.taltelin.mobile.giftcard.fuelrewards.adapterV2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.ItemGiftCardBinding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCallback
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption

@StabilityInferred(parameters = 0)
class GiftCardListAdapter(private val callback: GiftCardCallback):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var cardList = listOf<GiftCardOption>()

    fun setCardList(cards: List<GiftCardOption>) {
        cardList = cards.toList()
        refreshList()
    }

    /**
     * Redraws every row; use it after changing option objects in place, since the copied list
     * shares them.
     */
    fun refreshList() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GiftCardViewHolder(
            ItemGiftCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), callback
        )
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates GiftCardViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GiftCardViewHolder).bind(cardList[position])
    }

    override fun getItemCount() = cardList.size
}
