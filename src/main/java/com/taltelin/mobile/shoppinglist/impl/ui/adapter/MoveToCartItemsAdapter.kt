package com.taltelin.mobile.shoppinglist.impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.viewmodel.ProductViewModelProvider
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.impl.databinding.CardMoveToCartBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.viewholder.MoveToCartViewHolder

/**
 * Move to cart items adapter
 *
 * Functions: Holds items that show shopping list items
 *
 * @constructor Create Move to cart items adapter
 */
class MoveToCartItemsAdapter(
    private val currentModalityType: ModalityType,
    private val listener: MoveToCartItemCheckListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MoveToCartViewHolder.ItemCheckListener {
    /**
     * Starts empty, so the list shows no rows until setItems is called. setItems replaces the
     * whole list at once.
     */
    private var items = listOf<ShoppingListItem>()

    /**
     * On create view holder
     *
     * Function: Creates MoveToCartViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MoveToCartViewHolder(
            CardMoveToCartBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), this
        )
    }

    /**
     * Get item count
     *
     * Function: Grabs items count
     *
     * @return
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Set items move to cart
     *
     * Function: Set shopping list items
     *
     * @param moveToCartItems
     */
    fun setItems(moveToCartItems: List<ShoppingListItem>) {
        // No notify call is made here, so rows redraw only when the caller tells the adapter the
        // data changed.
        items = moveToCartItems
    }

    /**
     * Check all items
     *
     * Function: check all items
     *
     * @param isChecked
     */
    fun checkAllItems(isChecked: Boolean) {
        // The listener is told only about items whose isChecked differs from the requested state.
        // Items already in that state get no callback. Each call also passes the full items list.
        for (i in items) {
            if (isChecked && !i.isChecked) {
                listener.checkChanged(i, items)
            }
            if (!isChecked && i.isChecked) {
                listener.checkChanged(i, items)
            }
        }
    }

    /**
     * Uncheck all items
     *
     * Function: Uncheck all items
     *
     */
    fun uncheckItemsWhenCancelled() {
        // One callback goes out per checked item, and none at all when nothing is checked.
        for (i in items) {
            if (i.isChecked) {
                listener.checkChanged(i, items)
            }
        }
    }

    /**
     * Get checked items
     *
     * Function: Grabs checked items from items
     *
     * @return
     */
    fun getCheckedItems(): List<ShoppingListItem> {
        // Returns a new list built from the current items, or an empty list when none are checked.
        return items.filter {
            it.isChecked
        }
    }

    /**
     * On bind view holder
     *
     * Function: Sets item to view holder
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Any other holder type is left unbound.
        if (holder is MoveToCartViewHolder) {
            // The ShoppingListItem serves as the ProductViewModelProvider that builds the view
            // model for the adapter's modality.
            val providableItem: ProductViewModelProvider? = (items[position] as? ShoppingListItem)
            providableItem?.let {
                holder.bind(it.getProductViewModel(currentModalityType), items[position], position)
            }
        }
    }

    /**
     * Item checked
     *
     * Function: Set item check
     *
     * @param position
     * @param checked
     */
    override fun onItemChecked(
        position: Int,
        checked: Boolean
    ) {
        // The position indexes straight into items, so it must refer to the list the rows were
        // bound from.
        listener.checkChanged(items[position], items)
    }

    /**
     * Move to cart item check listener
     *
     * Class: Item check listener
     */
    interface MoveToCartItemCheckListener {
        /**
         * Check changed
         *
         * @param shoppingListItem
         * @param shoppingListItems
         */
        fun checkChanged(
            shoppingListItem: ShoppingListItem,
            shoppingListItems: List<ShoppingListItem>
        )
    }
}
