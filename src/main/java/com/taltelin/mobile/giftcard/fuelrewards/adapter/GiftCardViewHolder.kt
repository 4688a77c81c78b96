/*
 * Binds one option's name and selection to a checkable view. User toggles write the new state back
 * into the option and then notify the callback.
 */
package com.taltelin.mobile.giftcard.fuelrewards.adapter

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.ItemGiftCardBinding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCallback
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption

class GiftCardViewHolder(
    val binding: ItemGiftCardBinding,
    val listener: GiftCardCallback
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(giftCardOption: GiftCardOption?) {
        // A null option leaves the view as it was, so a recycled view keeps its previous text and
        // checked state.
        giftCardOption?.let { cardOption ->
            binding.giftOption.apply {
                // The checked state is restored before the listener is attached, so binding never
                // calls onItemClick.
                setOnCheckedChangeListener(null)
                isChecked = giftCardOption.isSelected
                setOnCheckedChangeListener { _, isChecked ->
                    cardOption.isSelected = isChecked
                    listener.onItemClick(cardOption)
                }
                text = giftCardOption.name
            }
        }
    }
}
