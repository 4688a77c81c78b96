/*
 * Shows a single header text in the shopping list, swapping in a fixed not-available-in-store
 * string when the header is flagged as the unavailable section.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.CardListHeaderBinding
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView

/**
 * ViewHolder use for displaying headers within Shopping List.
 */
internal class ListHeaderViewHolder(
    private val binding: CardListHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds [headerView] to the [ViewHolder].
     */
    fun bind(headerView: ShoppingListView.Header) {
        // The flag takes priority, so the header field is never shown for an unavailable header.
        binding.tvHeader.text = if (headerView.isUnavailableHeader) {
            binding.root.context.getString(R.string.shopping_list_item_not_available_in_store)
        } else {
            headerView.header
        }
    }
}
