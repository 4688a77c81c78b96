/*
 * Binds one option to a checkable view, mirroring its isSelected flag and writing user toggles
 * back into the option before notifying the callback. A null option leaves the view unchanged.
 */
package com.taltelin.mobile.giftcard.fuelrewards.adapterV2

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.ItemGiftCardBinding
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardCallback
import com.taltelin.mobile.giftcard.fuelrewards.GiftCardOption

@StabilityInferred(parameters = 0)
class GiftCardViewHolder(val binding: ItemGiftCardBinding, val listener: GiftCardCallback):
    RecyclerView.ViewHolder(binding.root) {

    fun bind(giftCardOption: GiftCardOption?) {
        giftCardOption?.let {
            // Detached first so that setting isChecked from the model does not fire the callback
            // with a recycled row's old option.
            binding.giftOption.setOnCheckedChangeListener(null)
            binding.giftOption.isChecked = it.isSelected
            binding.giftOption.setOnCheckedChangeListener { _, isChecked ->
                it.isSelected = isChecked
                listener.onItemClick(it)
            }
            binding.giftOption.text = it.name
        }
    }
}
