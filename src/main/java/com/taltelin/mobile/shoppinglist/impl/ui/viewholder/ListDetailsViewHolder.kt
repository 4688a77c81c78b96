/*
 * Binds the list details card from a ListDisplayData: list name, active tag, sort label, layout
 * switch and expand/collapse button. Every tap is forwarded to detailsClickListener, which
 * setListener assigns, and the calls are null-safe, so taps do nothing until a listener is set.
 * Each bind installs new click lambdas, so they capture the latest display data.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.content.Context
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.databinding.CardListDetailsBinding
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListDisplayData
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLayoutState
import com.taltelin.mobile.ui.extensions.updateEnabledState

/**
 * ViewHolder use for displaying the Details View within Shopping List.
 */
internal class ListDetailsViewHolder(val binding: CardListDetailsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var detailsClickListener: DetailsClickListener? = null
    val context: Context = itemView.context

    /**
     * Binds the [displayData] and handles responding to view interactions.
     */
    fun bind(displayData: ListDisplayData) {
        binding.listSwitch.apply {
            // Passes true when the list is not in collapsed view; the left side asks for
            // Collapsable and the right side for Expanded.
            reset(!displayData.isCollapsedView)
            setLeftClickListener { detailsClickListener?.toggleSwitchState(ListLayoutState.Collapsable) }
            setRightClickListener { detailsClickListener?.toggleSwitchState(ListLayoutState.Expanded) }
        }
        binding.expandCollapseButton.apply {
            // Example: isCollapsedView true with disableViewCollapseToggle false gives true and
            // shows the button; any other combination hides it.
            val isCollapsableEnabled = displayData.isCollapsedView && !displayData.disableViewCollapseToggle
            isGone = isCollapsableEnabled.not()
            updateEnabledState(!displayData.disableViewCollapseToggle)
            // The label and the click agree: if any category is collapsed the button reads expand
            // all and sends shouldCollapse false, otherwise it reads collapse all and sends true.
            text = if (displayData.isAnyViewCollapsed) {
                // means that one of the category headers is collapsed
                context.getString(R.string.expand_all)
            } else {
                context.getString(R.string.collapse_all)
            }
            setOnClickListener {
                detailsClickListener?.toggleCollapsedState(!displayData.isAnyViewCollapsed)
            }
        }
        binding.tvListName.text = displayData.listName
        binding.activeListTag.isVisible = displayData.isActive
        binding.tvSortOptions.updateEnabledState(displayData.enableSortOptions)
        binding.tvSortOptions.setOnClickListener { detailsClickListener?.sortListClick() }
        // selectedSortOption is a string resource id; its text fills the sort_options format and
        // is reused in the accessibility description.
        val sortText = context.getString(displayData.selectedSortOption)
        binding.tvSortOptions.text = context.getString(R.string.sort_options, sortText)
        // allow for readout by screen readers
        binding.tvListName.contentDescription = displayData.listName
        binding.tvSortOptions.contentDescription = context.getString(
            R.string.sort_option_accessibility_text,
            sortText
        )
    }

    internal interface DetailsClickListener {
        fun sortListClick()
        fun toggleCollapsedState(shouldCollapse: Boolean)
        fun toggleSwitchState(listLayoutState: ListLayoutState)
    }

    fun setListener(listener: DetailsClickListener) {
        detailsClickListener = listener
    }
}
