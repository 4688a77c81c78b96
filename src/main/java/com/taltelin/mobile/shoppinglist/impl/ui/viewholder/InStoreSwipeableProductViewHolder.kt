/*
 * Renders an in-store product row that has a check box and a swipe leave-behind. The nested
 * Builder picks the in_store_swipe_row layout, the init block reports check box taps to the check
 * listener, and bindCheckbox restores the checked state when a row is bound. Checked rows are
 * dimmed through the cell's alpha. bindCheckbox also calls reset, so a row rebound through it
 * starts with the leave-behind strip hidden.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerabacus.Abacus
import com.taltelin.mobile.product.view.components.recyclerview.CheckBoxViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.product.view.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * Viewholder use for in-store products that requires [SwipeProductVH]
 */
internal class InStoreSwipeableProductViewHolder(
    val builder: Builder,
    private val checkListener: CheckBoxViewHolder.ItemCheckListener
) : EnrichedProductViewHolder(builder), SwipeProductVH {

    /**
     * Only overrides the layout id; every constructor argument is passed to the base builder
     * unchanged.
     */
    internal class Builder(
        userManagerComponent: TaltelinUserManagerComponent,
        configurationComponent: ConfigurationComponent,
        parent: ViewGroup,
        hideStoreBasedFeatures: Boolean,
        abacus: Abacus?,
        configurationManager: ConfigurationManager?
    ) : EnrichedProductViewHolder.Builder<Builder>(
        userManagerComponent,
        configurationComponent,
        parent,
        hideStoreBasedFeatures,
        abacus,
        configurationManager
    ) {
        @LayoutRes
        override fun getLayoutId(): Int {
            return R.layout.in_store_swipe_row
        }
    }

    /**
     * These views are looked up once at construction in the layout chosen by Builder, so that
     * layout must contain all four ids.
     */
    val listViewCell: LinearLayout = itemView.findViewById(R.id.list_view_cell)
    val itemCheckbox: CheckBox = itemView.findViewById(R.id.item_checkbox)
    val listLeaveBehind: LinearLayout = itemView.findViewById(R.id.list_leave_behind)
    val listLeaveBehindImage: ImageView = itemView.findViewById(R.id.list_leave_behind_image)

    init {
        itemCheckbox.setOnClickListener {
            // Taps that arrive while the holder has no adapter position are ignored, so the
            // listener never receives NO_POSITION as an index.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state here.
                val isNowChecked = itemCheckbox.isChecked
                checkListener.onItemChecked(adapterPosition, isNowChecked)
                setCheckedStateForItem(isNowChecked)
            }
        }
    }

    /**
     * Binds the item to the check boxex with its initial checked state.
     */
    fun bindCheckbox(isChecked: Boolean) {
        // Hides any leave-behind left from a previous swipe before the checked state is applied to
        // the recycled row.
        reset()
        itemCheckbox.isChecked = isChecked
        setCheckedStateForItem(isChecked)
    }

    private fun setCheckedStateForItem(isChecked: Boolean) {
        itemCheckbox.isChecked = isChecked
        // Example: a checked item gets alpha 0.45 and draws at under half opacity, while
        // unchecking restores 1.0; only the cell fades, not the strip.
        listViewCell.alpha = if (isChecked) 0.45f else 1.0f
    }

    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        listLeaveBehind.apply {
            visibility = View.VISIBLE
            gravity = Gravity.START
            setBackgroundColor(backgroundColor)
        }
        listLeaveBehindImage.setImageDrawable(icon)
    }

    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable) {
        listLeaveBehind.apply {
            visibility = View.VISIBLE
            gravity = Gravity.END
            setBackgroundColor(backgroundColor)
        }
        listLeaveBehindImage.setImageDrawable(icon)
    }

    /**
     * Returns the cell rather than itemView, which keeps the foreground separate from the
     * leave-behind strip.
     */
    override fun getForegroundView(): View = listViewCell

    override fun isSwipeEnabled(): Boolean = true

    override fun reset() {
        listLeaveBehind.visibility = View.GONE
    }
}
