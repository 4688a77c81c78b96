/*
 * Draws one shopping list row in a RecyclerView that either collapses to name and quantity or
 * expands to show a ProductCardView, and serves as a swipeable row through SwipeProductVH. bind
 * clears earlier swipe and expanded state, then applies the checked state, texts and accessibility
 * labels, and finally the expanded state. Every user action goes to the Host given through
 * setHost, and each call is null-safe, so taps before setHost do nothing. Swipe handling uses the
 * foreground view and the start or end leave-behind methods.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.CardCollapsableListItemBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.view.ProductCardView

class CollapsableListItemViewHolder(val binding: CardCollapsableListItemBinding) :
    RecyclerView.ViewHolder(binding.root), SwipeProductVH {

    companion object {
        const val TAG = "COLLAPSABLE_LIST_ITEM_VIEW_HOLDER"
    }

    /**
     * Kept across binds, because bind never changes it, so setHost is needed once for each holder.
     */
    private var host: Host? = null

    fun bind(
        productViewModel: ProductViewModel,
        isChecked: Boolean,
        expanded: Boolean,
        shoppingListItem: ShoppingListItem,
        savingsZoneViewDetailClickListener: EnrichedProductViewHolder.SavingZoneViewDetailClickListener
    ) {
        // if view holder is re-used, leave behind state needs to be reset
        reset()
        // Removes the card added by an earlier expanded bind; without this, a recycled holder
        // would stack a second card inside expandedView.
        binding.expandedView.removeAllViews()
        setCheckedState(isChecked, shoppingListItem)
        val listQuantity = binding.root.getResources().getString(
            R.string.list_quantity,
            productViewModel.listQuantity
        )
        binding.itemName.text = productViewModel.displayTitle
        binding.itemQuantityText.text = listQuantity
        // Positions are read when the tap happens, not when bind runs, so they follow moves; the
        // chevron reports adapterPosition while the other handlers use bindingAdapterPosition.
        binding.collapseIcon.setOnClickListener {
            host?.onChevronClick(shoppingListItem.itemReferenceId, adapterPosition)
        }
        binding.parentLayout.setOnClickListener {
            host?.listItemClicked(shoppingListItem, bindingAdapterPosition)
        }
        // The foreground label combines the title and the quantity, matching what the collapsed
        // row shows.
        binding.foreground.contentDescription = binding.root.resources
            .getString(
                R.string.collapsed_mode_accessibility_text,
                productViewModel.displayTitle,
                productViewModel.listQuantity)
        binding.itemName.contentDescription = productViewModel.displayTitle
        binding.collapseIcon.contentDescription = binding.root.resources
            .getString(R.string.collapse_or_expand)
        setExpandedState(
            isChecked, expanded, productViewModel, shoppingListItem,
            savingsZoneViewDetailClickListener
        )
    }

    private fun setExpandedState(
        isChecked: Boolean,
        expanded: Boolean,
        productViewModel: ProductViewModel,
        shoppingListItem: ShoppingListItem,
        savingsZoneViewDetailClickListener: EnrichedProductViewHolder.SavingZoneViewDetailClickListener
    ) {
        // chevron indicates the view can be expanded and therefore the itemQuantityText view should be visible.
        binding.itemQuantityText.visibility = if (expanded) View.GONE else View.VISIBLE
        // Up chevron when expanded, down when collapsed.
        binding.collapseIcon.setImageResource(
            if (expanded) R.drawable.kds_icons_chevron_up
            else R.drawable.kds_icons_chevron_down
        )

        // A new ProductCardView is built on every expanded bind; a collapsed bind leaves
        // expandedView empty, since it was cleared earlier, and hidden.
        if (expanded) {
            val insertView = ProductCardView(itemView.context)
            // The product is passed only for ProductShoppingListItem and is null otherwise;
            // increment and decrement read both positions when pressed.
            insertView.setView(
                isChecked, productViewModel,
                incrementAction = { ->
                    host?.incrementQuantity(
                        shoppingListItem, bindingAdapterPosition,
                        adapterPosition
                    )
                },
                decrementAction = { ->
                    host?.decrementQuantity(
                        shoppingListItem, bindingAdapterPosition,
                        adapterPosition
                    )
                },
                savingsZoneViewDetailClickListener = savingsZoneViewDetailClickListener,
                product = if (shoppingListItem is ProductShoppingListItem) shoppingListItem.product else null,
                zeroBasedPosition = bindingAdapterPosition
            )
            binding.expandedView.addView(insertView)
        }
        binding.expandedView.visibility = if (expanded) View.VISIBLE else View.GONE
    }

    /**
     * Public, so a caller can update only the checkbox without a full rebind; the listener reads
     * isChecked after the toggle, so the host gets the new value.
     */
    fun setCheckedState(isChecked: Boolean, shoppingListItem: ShoppingListItem) {
        binding.itemCheckbox.isChecked = isChecked
        binding.itemCheckbox.setOnClickListener {
            host?.checkItem(shoppingListItem, binding.itemCheckbox.isChecked, bindingAdapterPosition)
        }
        // Checked rows fade to 45% opacity, while unchecked rows stay fully opaque.
        binding.parentLayout.alpha = if (isChecked) {
            0.45f
        } else {
            1.0f
        }
    }

    fun setHost(host: Host) {
        this.host = host
    }

    /**
     * Callbacks for row actions; the position parameters hold the bindingAdapterPosition as read
     * at tap time.
     */
    interface Host {
        fun checkItem(
            shoppingListItem: ShoppingListItem,
            checked: Boolean,
            position: Int
        )

        fun onChevronClick(id: String, position: Int)

        fun listItemClicked(shoppingListItem: ShoppingListItem, position: Int)

        fun incrementQuantity(
            shoppingListItem: ShoppingListItem,
            position: Int,
            adapterPosition: Int
        )

        fun decrementQuantity(
            shoppingListItem: ShoppingListItem,
            position: Int,
            adapterPosition: Int
        )
    }

    /**
     * Shows the layer behind the swiped foreground, and the gravity places its icon at the start
     * or end edge.
     */
    private fun showLeaveBehind(gravityCompat: Int, backgroundColor: Int, icon: Drawable?) {
        val leaveBehind = binding.leaveBehind
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = gravityCompat
        leaveBehind.setBackgroundColor(backgroundColor)
        val image = binding.productLeaveBehindImage
        image.setImageDrawable(icon)
    }

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        showLeaveBehind(GravityCompat.START, backgroundColor, icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        showLeaveBehind(GravityCompat.END, backgroundColor, icon)
    }

    override fun getForegroundView(): View {
        return binding.foreground
    }

    /**
     * Only hides the leave-behind; bind calls it first so a swipe background from a previous item
     * never shows on a reused holder.
     */
    override fun reset() {
        binding.leaveBehind.visibility = View.GONE
    }

    /**
     * Every row of this type can be swiped.
     */
    override fun isSwipeEnabled(): Boolean = true
}
