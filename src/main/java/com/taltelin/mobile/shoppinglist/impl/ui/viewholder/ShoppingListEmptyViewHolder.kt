/*
 * Renders the empty shopping list state. bind shows or hides a card that offers to add items from
 * the cart. setHandler sends taps on that card, and on the past-purchases image and text, to an
 * EmptyListHandler.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptyListLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListView

/**
 * List Empty Holder
 */
class ShoppingListEmptyViewHolder(private val binding: EmptyListLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * EmptyListHandler
     */
    interface EmptyListHandler {
        /**
         * OnAddFromCartClicked
         */
        fun onAddFromCartClicked()

        /**
         * onPastPurchaseClicked
         */
        fun onPastPurchaseClicked()
    }

    companion object {
        /**
         * Empty List View Type
         */
        val VIEW_TYPE_EMPTY_LIST = R.layout.empty_list_layout
    }

    /**
     * It is read only inside click listeners that setHandler installs after assigning it.
     */
    private lateinit var emptyListHandler: EmptyListHandler

    /**
     * bind
     */
    fun bind(emptyView: ShoppingListView.Empty) {
        with(itemView) {
            // The cart card appears only when the cart is enabled and has a nonzero quantity. With
            // a quantity of 3 it is shown; with 0, or with the cart disabled, it is hidden.
            val visibility: Int = if (emptyView.cartQuantity != 0 && emptyView.isCartEnabled) {
                val cartCardLayout = binding.emptyListCartCard
                cartCardLayout.setIcon(R.drawable.ic_cart)
                cartCardLayout.setAction(
                    context.getString(
                        R.string.shopping_list_add_from_cart
                    )
                )
                cartCardLayout.setItemCount("${emptyView.cartQuantity}${context.getString(R.string.items)}")
                View.VISIBLE
            } else {
                View.GONE
            }
            // This is set on every bind so that a reused holder does not keep a stale visibility.
            binding.emptyListCartCard.visibility = visibility
        }
    }

    /**
     * set empty List Handler
     */
    fun setHandler(mHandler: EmptyListHandler) {
        emptyListHandler = mHandler
        with(binding) {
            emptyListCartCard.setOnClickListener { emptyListHandler.onAddFromCartClicked() }
            ivPastPurchases.setOnClickListener { emptyListHandler.onPastPurchaseClicked() }
            tvPastPurchases.setOnClickListener { emptyListHandler.onPastPurchaseClicked() }
        }
    }
}
