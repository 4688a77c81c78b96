package com.taltelin.mobile.shoppinglist.impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptyListLandingLayoutBinding

/**
 * Because attrs has no default, the only constructor takes a Context and a non-null AttributeSet.
 */
class ShoppingListLandingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * The inflated layout is attached directly to this LinearLayout.
     */
    private val binding = EmptyListLandingLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Sets the action text for populating the shopping list.
     *
     * @param action The text to display for the populate list action.
     */
    fun setAction(action: String) {
        binding.populateListAction.text = action
    }

    /**
     * Sets the item count text for the shopping list.
     *
     * @param count The item count to display.
     */
    fun setItemCount(count: String) {
        // The count arrives already formatted, so no plural or number formatting happens here.
        binding.listItemCount.text = count
    }

    /**
     * Sets the icon for the shopping list.
     *
     * @param icon The drawable resource ID of the icon.
     */
    fun setIcon(@DrawableRes icon: Int) {
        binding.iconImage.setImageResource(icon)
    }

    /**
     * Set visibility of item count view
     *
     * @param visibility applied to text count view
     */
    fun setItemCountVisibility(visibility: Int) {
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
        binding.listItemCount.visibility = visibility
    }
}
