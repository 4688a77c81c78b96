/*
 * Renders one free-form shopping list row with a checkbox, the item name and a toggle that fetches
 * and shows similar products below the row. bindList stores the listeners and resets the row to a
 * collapsed, swipeable state. bindSimilarItems then takes a loading, data or error result and
 * shows a spinner, passes the products to searchAction to render into similarItemsView, or shows
 * an error text. While results or an error are shown, the toggle reads as hide and isSwipeEnabled
 * reports false. Checking the item or pressing hide collapses the row again. Product actions from
 * the similar list go back through onItemAction to the listener, together with the bound item.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.product.view.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableFreeformListItemBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.findItemClickListener.FreeFormShoppingListFindItemClickListener
import com.taltelin.mobile.util.Lce

/**
 * FreeFormShoppingListViewHolder
 *
 * FreeForm Items View Holder Implementation
 *
 * @param binding
 * @property context
 * @property searchAction
 * @property similarItemsView
 * @property isExpandedView
 */
class FreeFormShoppingListViewHolder(
    binding: SwipeableFreeformListItemBinding,
    private val context: Context?,
    private val searchAction: SearchAction,
    private val similarItemsView: View,
    private val isExpandedView: Boolean
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener,
    SwipeProductVH {

    private val itemCheckbox: CheckBox = binding.itemCheckbox
    private val checkboxContainer: FrameLayout = binding.checkboxContainer
    private val itemName: TextView =
        binding.freeFormShoppingListItemLayout.itemName
    private val itemViewLayout: View =
        binding.freeFormShoppingListItemLayout.itemLayout
    /**
     * Leave-behind layer that shows a colour and icon behind the foreground viewCell, for a swipe
     * toward the start or the end.
     */
    private val leaveBehind = binding.listLeaveBehind
    private val leaveBehindImage = binding.listLeaveBehindImage
    private val viewCell: LinearLayout =
        binding.listViewCell

    private val findItems: TextView =
        binding.freeFormShoppingListItemLayout.findItems
    private val itemsProcessing: ProgressBar =
        binding.freeFormShoppingListItemLayout.itemsProcessing

    private val errorMessageSeparator = binding.freeFormErrorMessageSeparator
    private val errorMessage = binding.freeFromSimilarItemsErrorMessage
    /**
     * These three are set by bindList and stay null until the first bind, so each handler reads
     * them with a null-safe call.
     */
    private var itemCheckListener: CheckBoxViewHolder.ItemCheckListener? = null
    private var shoppingListItem: ShoppingListItem? = null
    private var freeFormItemClickListener: FreeFormShoppingListFindItemClickListener? = null

    /**
     * False while similar items or an error are shown under the row, and true again after
     * hideSimilarItemsAndErrorMessage or a rebind.
     */
    private var swipeEnabled = true

    companion object {
        const val FREE_FORM_SHOPPING_LIST_VIEW_HOLDER = "FREE_FORM_SHOPPING_LIST_VIEW_HOLDER"

        private const val ZERO = 0
        private const val ZERO_FLOAT = 0F
        private const val EIGHT_FLOAT = 8F
        private const val MARGIN_16 = 16
        private const val MARGIN_24 = 24
        private const val MARGIN_8 = 8
        private const val THIRTY_TWO_FLOAT = 32F
    }

    /**
     * The similar items view is added to the container once, so this holder keeps it for the
     * holder's whole life and shows or hides it for each bound item.
     */
    init {
        itemCheckbox.setOnClickListener(this)
        checkboxContainer.setOnClickListener(this)
        findItems.setOnClickListener(this)
        binding.swipeableFreeFormContainer.addView(similarItemsView)
    }

    /**
     * Branches on which of the three registered views was clicked.
     */
    override fun onClick(v: View?) {
        when (v) {
            itemCheckbox -> {
                onItemChecked(itemCheckbox.isChecked)
            }
            // A tap on the container does not toggle the box, so the flipped current value is the
            // new state, whereas a tap on the box itself has already toggled it.
            checkboxContainer -> {
                onItemChecked(itemCheckbox.isChecked.not())
            }
            findItems -> {
                // The tap does nothing when no item has been bound yet.
                shoppingListItem?.let { item ->
                    val isItemsViewVisible = similarItemsView.isVisible
                    val isShowError = errorMessage.isVisible.not()
                    // The tap fetches only when neither the list nor an error is visible, and
                    // otherwise it acts as hide. For example, after an error is shown, isShowError
                    // is false, so the tap collapses the row.
                    if (isItemsViewVisible.not() && isShowError) {
                        freeFormItemClickListener?.findItemFor(
                            item.name,
                            this.adapterPosition
                        )
                    } else {
                        hideSimilarItemsAndErrorMessage()
                        freeFormItemClickListener?.hideSimilarItems(item.name)
                    }
                }
            }
        }
    }

    /**
     * Collapses the row and restores the find label and swiping. Checking an item also reaches
     * this through setCheckedStateForItem.
     */
    private fun hideSimilarItemsAndErrorMessage() {
        similarItemsView.isVisible = false
        errorMessageSeparator.isVisible = false
        errorMessage.isVisible = false
        swipeEnabled = true
        // When context is null, the label is set to an empty string.
        findItems.text = context?.getString(R.string.find_items).orEmpty()
    }

    private fun onItemChecked(isChecked: Boolean) {
        // The tap is ignored while the holder has no adapter position, as happens while it is
        // being removed.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            itemCheckListener?.onItemChecked(adapterPosition, isChecked)

            // The listener is told first, and then the row is restyled at once without waiting for
            // a rebind.
            setCheckedStateForItem(isChecked)
            // Checking also asks the listener to drop the similar items kept for this item's name.
            if (isChecked) {
                shoppingListItem?.let {
                    freeFormItemClickListener?.hideSimilarItems(it.name)
                }
            }
        }
    }

    /**
     * Bind list
     *
     * @param item
     * @param checkListener
     * @param freeFormShoppingListFindItemClickListener
     */
    fun bindList(
        item: ShoppingListItem,
        checkListener: CheckBoxViewHolder.ItemCheckListener,
        freeFormShoppingListFindItemClickListener: FreeFormShoppingListFindItemClickListener
    ) {
        // The holder is reused, so every bind clears the state left by the previous item:
        // progress, expanded list, error and swipe lock.
        shoppingListItem = item
        itemCheckListener = checkListener
        freeFormItemClickListener = freeFormShoppingListFindItemClickListener
        item?.let {
            bindCheckBox(it.isChecked)
            itemName.text = it.name
        }
        // The label is set from itemView.context here, which is never null, unlike the optional
        // context.
        findItems.text = itemView.context.getString(R.string.find_items)
        showOrHideProgress(false)
        // Reads back the checkbox state that was just set, so the dimming and strike-through match
        // the item.
        setCheckedStateForItem(itemCheckbox.isChecked)
        similarItemsView.isVisible = false

        errorMessageSeparator.isVisible = false
        errorMessage.isVisible = false
        swipeEnabled = true
    }

    /**
     * Bind similar items
     *
     * @param similarItemsLce
     */
    fun bindSimilarItems(similarItemsLce: Lce<List<CartProduct>>?) {
        // A null result leaves the row unchanged, and the cases are checked in the order loading,
        // data, error.
        similarItemsLce?.let { lce ->
            if (lce.isLoading) {
                showOrHideProgress(true)
            } else if (lce.hasData()) {
                setSimilarItemsAdapter(lce)
            } else if (lce.hasError()) {
                // Falls back to a generic message when the error has no user-facing text.
                showError(lce.error.userFacingMessage ?: context?.getString(R.string.technical_difficulty_error))
            }
        }
    }

    /**
     * A visible error text makes the next toggle tap hide the row instead of fetching again.
     */
    private fun showError(error: String?) {
        findItems.text = context?.getString(R.string.hide).orEmpty()
        errorMessage.isVisible = true
        errorMessage.text = error
        swipeEnabled = false
    }

    /**
     * This method does not set the visibility of similarItemsView itself, and onClick relies on
     * that visibility to decide between fetch and hide.
     */
    private fun setSimilarItemsAdapter(similarItemsLce: Lce<List<CartProduct>>) {
        findItems.text =
            context?.getString(R.string.hide).orEmpty()
        swipeEnabled = false
        searchAction.bindSimilarItemsView(
            similarItemsView,
            similarItemsLce.data as List<CartProduct>,
            this::onItemAction
        )
    }

    /**
     * For example, true shows the spinner and makes the toggle invisible, so it keeps its space,
     * and disabled.
     */
    private fun showOrHideProgress(showSimilarItemsLoader: Boolean) {
        itemsProcessing.isVisible = showSimilarItemsLoader
        findItems.isInvisible = showSimilarItemsLoader
        findItems.isEnabled = showSimilarItemsLoader.not()
    }

    private fun bindCheckBox(checked: Boolean) {
        itemCheckbox.isChecked = checked
    }

    /**
     * A checked item is dimmed to 45% opacity, its find toggle is disabled and any shown results
     * are collapsed.
     */
    private fun setCheckedStateForItem(isChecked: Boolean) {
        if (isChecked) {
            itemViewLayout.alpha = .45F
            itemCheckbox.isChecked = true
            findItems.isEnabled = false
            // In the expanded view the flags are set to 0, which clears every paint flag,
            // strike-through included.
            itemName.paintFlags = if (isExpandedView.not()) {
                itemName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                ZERO
            }
            hideSimilarItemsAndErrorMessage()
        } else {
            itemViewLayout.alpha = 1F
            itemCheckbox.isChecked = false
            findItems.isEnabled = true
            // Clears the strike-through left by an earlier bind of this recycled holder and keeps
            // the other paint flags.
            itemName.paintFlags = itemName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Show find similar items view
     *
     * @param visibility
     */
    fun showFindSimilarItemsView(visibility: Int) {
        // Takes a View visibility constant such as View.GONE.
        findItems.visibility = visibility
    }

    override fun reset() {
    }

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.isVisible = true
        leaveBehind.gravity = Gravity.START
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.isVisible = true
        leaveBehind.gravity = Gravity.END
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    /**
     * Returns viewCell as the layer that moves, separate from the leave-behind.
     */
    override fun getForegroundView(): View {
        return viewCell
    }

    /**
     * Stays false while results or an error are expanded under the row.
     */
    override fun isSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    /**
     * The position comes from the callback given to searchAction, not from this holder's adapter
     * position.
     */
    internal fun onItemAction(position: Int, item: CartProduct, itemAction: ItemAction) {
        shoppingListItem?.let { shoppingItem ->
            freeFormItemClickListener?.replaceItemInList(
                item,
                position,
                shoppingItem,
                itemAction
            )
        }
    }
}
