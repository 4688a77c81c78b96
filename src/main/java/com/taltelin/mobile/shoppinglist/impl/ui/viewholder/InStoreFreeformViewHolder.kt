/*
 * Renders one in-store free-form shopping list row with a checkbox and the item name, and forwards
 * taps to listeners. bindList stores the item and both listeners, then brings the checkbox and the
 * dimming in line with the item's checked flag. A tap on the checkbox or its container reports the
 * new checked state to the check listener and restyles the row, while a tap on the row body
 * reports onItemPressed. Every tap is ignored until bindList has stored an item.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.product.view.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableInStoreFreeformShoppingListItemBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.adapter.ShoppingListAdapter

/**
 * In store freeform view holder
 *
 * @property binding
 */
internal open class InStoreFreeformViewHolder(
    val binding: SwipeableInStoreFreeformShoppingListItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until bindList runs, and the click handler uses it only to tell whether an item is
     * bound.
     */
    private var shoppingListItem: ShoppingListItem? = null
    private var listener: ShoppingListAdapter.ShoppingListListener? = null
    private var mItemCheckListener: CheckBoxViewHolder.ItemCheckListener? = null

    /**
     * All three views go to one handler, which tells them apart by identity.
     */
    init {
        binding.inStoreFreeformShoppingListItem.itemLayout.setOnClickListener {
            onInStoreFreeformShoppingListItemClickListener(it)
        }

        binding.itemCheckbox.setOnClickListener {
            onInStoreFreeformShoppingListItemClickListener(it)
        }

        binding.checkboxContainer.setOnClickListener {
            onInStoreFreeformShoppingListItemClickListener(it)
        }
    }

    private fun onInStoreFreeformShoppingListItemClickListener(v: View?) {
        binding.apply {
            when (v) {
                itemCheckbox -> {
                    if (shoppingListItem != null) {
                        // The click has already toggled the box, so its current value is the new
                        // state.
                        mItemCheckListener?.onItemChecked(adapterPosition, itemCheckbox.isChecked)
                        setCheckedStateForItem(itemCheckbox.isChecked)
                    }
                }
                checkboxContainer -> {
                    if (shoppingListItem != null) {
                        // A tap on the container does not toggle the box, so the flipped value is
                        // sent and then applied.
                        mItemCheckListener?.onItemChecked(adapterPosition, itemCheckbox.isChecked.not())
                        setCheckedStateForItem(itemCheckbox.isChecked.not())
                    }
                }
                inStoreFreeformShoppingListItem.itemLayout -> {
                    if (shoppingListItem != null) {
                        listener?.onItemPressed(adapterPosition)
                    }
                }
            }
        }
    }

    /**
     * Bind list
     *
     * @param item
     * @param listener
     * @param checkListener
     */
    fun bindList(
        item: ShoppingListItem,
        listener: ShoppingListAdapter.ShoppingListListener,
        checkListener:
        CheckBoxViewHolder.ItemCheckListener
    ) {
        shoppingListItem = item
        this.listener = listener
        mItemCheckListener = checkListener
        item?.let {
            bindCheckBox(it.isChecked)
            binding.inStoreFreeformShoppingListItem.itemName.text = it.name
        }
        // Reads back the checkbox just set, so the opacity matches the item.
        setCheckedStateForItem(binding.itemCheckbox.isChecked)
    }

    private fun bindCheckBox(checked: Boolean) {
        binding.itemCheckbox.isChecked = checked
    }

    /**
     * A checked item hides the leave-behind and dims listViewCell to 45%, and unchecking restores
     * full opacity without showing the leave-behind again.
     */
    private fun setCheckedStateForItem(isChecked: Boolean) {
        if (isChecked) {
            val view: View = binding.listLeaveBehind
            view.isVisible = false
            binding.listViewCell.alpha = .45F
            binding.itemCheckbox.isChecked = true
        } else {
            binding.listViewCell.alpha = 1F
            binding.itemCheckbox.isChecked = false
        }
    }
}
