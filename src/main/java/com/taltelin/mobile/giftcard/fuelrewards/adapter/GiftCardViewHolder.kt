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
        // A null option leaves the row as it was.
        giftCardOption?.let { cardOption ->
            binding.giftOption.apply {
                // The listener is attached before isChecked is set, so restoring a different state
                // also calls onItemClick.
                setOnCheckedChangeListener { _, isChecked ->
                    cardOption.isSelected = isChecked
                    listener.onItemClick(cardOption)
                }
                text = giftCardOption.name
                isChecked = giftCardOption.isSelected
            }
        }
    }
}
