/*
 * Binds one free-form shopping list entry, a typed name with a checkbox, into a swipeable row and
 * lets the user ask for similar catalog products for it. bindList must run first, because it
 * stores the item and the two listeners that onClick and onItemAction rely on. Taps on the
 * find-items control go to the find-item listener, and results are expected back through
 * bindSimilarItems. Those results are drawn by SearchAction into a caller-supplied view that is
 * attached once in init. Swiping stays disabled while results or an error are shown, and checking
 * the item dims the row and collapses them.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.product.view.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.action.SearchAction
import com.taltelin.mobile.shoppinglist.impl.databinding.SwipeableFreeformCollapsedListItemBinding
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.ui.findItemClickListener.FreeFormShoppingListFindItemClickListener
import com.taltelin.mobile.util.Lce

@StabilityInferred(parameters = 0)
public class FreeFormCollapsedViewHolder(
    binding: SwipeableFreeformCollapsedListItemBinding,
    private val context: Context?,
    private val searchAction: SearchAction,
    private val similarItemsView: View
) : RecyclerView.ViewHolder(
    binding.root
),
    View.OnClickListener, SwipeProductVH {

    /**
     * Views are resolved from the binding once here so each rebind reuses them instead of looking
     * them up again.
     */
    private val itemCheckbox: CheckBox = binding.itemCheckbox
    private val outerLayout: FrameLayout = binding.outerLayout
    private val checkboxContainer: FrameLayout = binding.checkboxContainer
    private val itemName: TextView = binding.freeFormShoppingListItemLayout.itemName
    private val itemViewLayout: View = binding.freeFormShoppingListItemLayout.itemLayout
    private val leaveBehind: LinearLayout = binding.listLeaveBehind
    private val leaveBehindImage: ImageView = binding.listLeaveBehindImage
    private val viewCell: LinearLayout = binding.listViewCell
    private val findItems = binding.freeFormShoppingListItemLayout.findItems
    private val itemsProcessing = binding.freeFormShoppingListItemLayout.itemsProcessing
    private val errorMessageSeparator: View = binding.freeFormErrorMessageSeparator
    private val errorMessage: TextView = binding.freeFromSimilarItemsErrorMessage

    private var freeFormItemClickListener: FreeFormShoppingListFindItemClickListener? = null
    private var itemCheckListener: CheckBoxViewHolder.ItemCheckListener? = null
    private var shoppingListItem: ShoppingListItem? = null

    /**
     * Reported to the swipe handling through isSwipeEnabled(). It is cleared whenever results or
     * an error are shown, so swipes don't fire while the list is expanded, and set again on rebind
     * or hide.
     */
    private var isSwipeEnabled: Boolean = true

    init {
        itemCheckbox.setOnClickListener(this)
        checkboxContainer.setOnClickListener(this)
        findItems.setOnClickListener(this)
        // The similar-items view is added to the row only once, at creation, and rebinds reuse the
        // same instance by toggling its visibility.
        binding.swipeableFreeFormContainer.addView(similarItemsView)
    }

    override fun onClick(v: View?) {
        if (v === itemCheckbox) {
            // The checkbox has already toggled itself before its click listener runs, so isChecked
            // is the new state.
            onItemChecked(itemCheckbox.isChecked)
        } else if (v === checkboxContainer) {
            // A tap on the surrounding container does not toggle the checkbox, so the new state is
            // the inverse of the current one.
            onItemChecked(!itemCheckbox.isChecked)
        } else if (v === findItems) {
            shoppingListItem?.let { freeFormItem ->
                if (similarItemsView.visibility == View.VISIBLE || errorMessage.visibility == View.VISIBLE) {
                    hideSimilarItemsAndErrorMessage()
                    freeFormItemClickListener?.hideSimilarItems(freeFormItem.name)
                } else {
                    freeFormItemClickListener?.findItemFor(freeFormItem.name, adapterPosition)
                }
            }
        }
    }

    private fun hideSimilarItemsAndErrorMessage() {
        similarItemsView.visibility = View.GONE
        errorMessageSeparator.visibility = View.GONE
        errorMessage.visibility = View.GONE
        isSwipeEnabled = true
        findItems.text = context?.getString(R.string.find_items) ?: ""
    }

    private fun onItemChecked(isChecked: Boolean) {
        // Skips clicks that arrive while the holder has no adapter position, such as during
        // removal or rebinding, so a stale index is never reported.
        if (adapterPosition != RecyclerView.NO_POSITION) {
            itemCheckListener?.onItemChecked(adapterPosition, isChecked)
            setCheckedStateForItem(isChecked)
            // Only checking collapses the similar items; unchecking leaves the list as it is.
            if (isChecked) {
                shoppingListItem?.let {
                    freeFormItemClickListener?.hideSimilarItems(it.name)
                }
            }
        }
    }

    public fun bindList(
        item: ShoppingListItem,
        checkListener: CheckBoxViewHolder.ItemCheckListener,
        freeFormShoppingListFindItemClickListener: FreeFormShoppingListFindItemClickListener
    ) {
        shoppingListItem = item
        itemCheckListener = checkListener
        freeFormItemClickListener = freeFormShoppingListFindItemClickListener

        item?.let {
            bindCheckBox(item.isChecked)
            itemName.text = item.name
        }
        // Every rebind resets the recycled row to its collapsed state, so a results list or error
        // from a previous item never shows on this one.
        findItems.text = itemView.context.getString(R.string.find_items)
        showOrHideProgress(false)
        // Applies the dimming and enabled state that match the checkbox value set just above.
        setCheckedStateForItem(itemCheckbox.isChecked)
        similarItemsView.visibility = View.GONE
        errorMessageSeparator.visibility = View.GONE
        errorMessage.visibility = View.GONE
        isSwipeEnabled = true
    }

    public fun bindSimilarItems(similarItemsLce: Lce<List<CartProduct>>?) {
        similarItemsLce?.let {
            when {
                // Loading is checked first, so an Lce that is loading and also holds data shows
                // only the spinner. A null Lce leaves the row untouched.
                it.isLoading -> showOrHideProgress(true)
                it.hasData() -> setSimilarItemsAdapter(it)
                // Prefers the error's own user-facing message and falls back to the generic
                // technical difficulty text.
                it.hasError() -> showError(it.error.userFacingMessage ?: context?.getString(R.string.technical_difficulty_error))
            }
        }
    }

    private fun showError(error: String?) {
        findItems.text = context?.getString(R.string.hide) ?: ""
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = error
        isSwipeEnabled = false
    }

    private fun setSimilarItemsAdapter(
        similarItemsLce: Lce<List<CartProduct>>
    ) {
        findItems.text = context?.getString(R.string.hide) ?: ""
        isSwipeEnabled = false

        // Null data is passed on as an empty list. SearchAction gets onItemAction as the callback,
        // so actions on a result are tied back to this row's item.
        searchAction.bindSimilarItemsView(similarItemsView, similarItemsLce.data.orEmpty(), ::onItemAction)
    }

    private fun showOrHideProgress(showSimilarItemsLoader: Boolean) {
        itemsProcessing.visibility = if (showSimilarItemsLoader) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the control's space, so the row does not shift while
        // the spinner is shown.
        findItems.visibility = if (showSimilarItemsLoader) View.INVISIBLE else View.VISIBLE
        findItems.isEnabled = !showSimilarItemsLoader
    }

    /**
     * Marks the checkbox as checked or unchecked in the UI.
     *
     * @param checked true to check the checkbox, false to uncheck it.
     */
    private fun bindCheckBox(checked: Boolean) {
        itemCheckbox.isChecked = checked
    }

    private fun setCheckedStateForItem(isChecked: Boolean) {
        if (isChecked) {
            // A checked item is shown at 45% opacity, and its find-items control is disabled so no
            // search can be started for it.
            outerLayout.alpha = .45f
            itemCheckbox.isChecked = true
            findItems.isEnabled = false
            hideSimilarItemsAndErrorMessage()
        } else {
            outerLayout.alpha = 1f
            itemCheckbox.isChecked = false
            findItems.isEnabled = true
            // Clears only strike-through and keeps the name's other paint flags.
            itemName.paintFlags = itemName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    public fun showFindSimilarItemsView(visibility: Int) {
        findItems.visibility = visibility
    }

    /**
     * Shows the leave-behind aligned to the start edge with the caller's color and icon;
     * showEndLeaveBehind does the same for the end edge.
     */
    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = Gravity.START
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = Gravity.END
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    /**
     * Forwards the chosen product, its position in the results and the action to the listener,
     * together with the free-form item it would replace. Nothing happens before bindList has run.
     */
    private fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction) {
        shoppingListItem?.let { freeFormItem ->
            freeFormItemClickListener?.replaceItemInList(product, position, freeFormItem, itemAction)
        }
    }

    /**
     * Returns the view that is moved during a swipe, uncovering the leave-behind beneath it.
     */
    override fun getForegroundView(): View {
        return viewCell
    }

    override fun isSwipeEnabled(): Boolean {
        return isSwipeEnabled
    }

    override fun reset() {
        // Adding to implement SwipeProductVH, doing nothing not using
    }

    public companion object {
        /**
         * A string tag naming this holder type.
         */
        public const val FREE_FORM_COLLAPSED_VIEW_HOLDER: String = "FREE_FORM_COLLAPSED_VIEW_HOLDER"
    }
}
