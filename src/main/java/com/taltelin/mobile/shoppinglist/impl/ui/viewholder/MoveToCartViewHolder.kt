/*
 * Shows one shopping list product as a card with its price, thumbnail, title and a checkbox.
 * Checkbox taps are reported to the ItemCheckListener passed in at construction.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.shoppinglist.impl.databinding.CardMoveToCartBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.ui.extensions.loadImage
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

/**
 * MoveToCartViewHolder
 */
class MoveToCartViewHolder(
    val binding: CardMoveToCartBinding,
    private val mItemCheckListener: ItemCheckListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * ItemCheckListener
     */
    interface ItemCheckListener {

        /**
         * On Item Checked
         */
        fun onItemChecked(position: Int, checked: Boolean)
    }

    /**
     * bind
     */
    fun bind(productViewModel: ProductViewModel, shoppingListItem: ShoppingListItem, position: Int) {
        binding.productPriceView.bindPrice(ProductPriceViewModel(productViewModel.priceModel))
        binding.cardProductImage.loadImage(productViewModel.primaryThumbnailUrl)
        binding.itemName.text = productViewModel.displayTitle
        // The check state comes from the stored list item, not from the product model.
        binding.itemCheckbox.isChecked = shoppingListItem.isChecked
        // The listener reads adapterPosition when the tap happens, so the reported index follows
        // the row even if it has moved since bind.
        binding.itemCheckbox.setOnClickListener {
            // NO_POSITION means the holder is detached or waiting for layout, and in that case the
            // tap is dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                mItemCheckListener.onItemChecked(adapterPosition, binding.itemCheckbox.isChecked)
            }
        }
    }
}
