/*
 * Binds a shopping-list row whose complete and reuse buttons, delete-items view and past-purchases
 * link all send taps through one click handler to a listener supplied by the caller. bindData
 * first stores that listener, then wires the clicks and sets which sections show from its flags.
 * Last, it hands the reuse card to the listener to fill. bind is a shorter entry point into the
 * same path.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.databinding.CompleteListLayoutBinding
import com.taltelin.mobile.shoppinglist.impl.ui.view.ShoppingListLandingView

@StabilityInferred(parameters = 0)
internal class CompleteListViewHolder(
    private val binding: CompleteListLayoutBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    interface CompleteListClickListener {
        fun onReuseListClicked()
        fun onCompleteListClicked()
        fun deleteListItems()
        fun onPastPurchaseLinkClicked()
        fun buildCompletedListView(reuseListCard: ShoppingListLandingView)
    }

    /**
     * Replaced on every bindData call. onClick reads it, and clicks are wired only after it is
     * assigned.
     */
    private lateinit var completeListClickListener: CompleteListClickListener

    fun bindData(
        showCompleteReuseHeader: Boolean = false,
        showReuseOption: Boolean = false,
        showCompletedSection: Boolean = true,
        completeListClickListener: CompleteListClickListener
    ) {
        // Assigned before any view gets this holder as its click listener, so a tap never reaches
        // onClick with the listener still uninitialized.
        this.completeListClickListener = completeListClickListener
        binding.run {
            completeReuseListHeaderLayout.run {
                completeList.setOnClickListener(this@CompleteListViewHolder)
                reuseList.setOnClickListener(this@CompleteListViewHolder)
            }
            deleteListItems.setOnClickListener(this@CompleteListViewHolder)
            pastPurchasesLink.setOnClickListener(this@CompleteListViewHolder)
            shoppingListCompleteView.isVisible = showCompletedSection
            completeReuseListHeaderLayout.completeReuseListContainer.isVisible = showCompleteReuseHeader
            completeReuseListHeaderLayout.reuseList.isVisible = showReuseOption
            // Runs after visibility is set, and again on each rebind, so the listener refills
            // reuseListCard every time the row is bound.
            completeListClickListener.buildCompletedListView(reuseListCard)
        }
    }

    /**
     * Leaves both header flags at their false defaults, which hides the complete/reuse header
     * container and the reuse button.
     */
    fun bind(showCompletedSection: Boolean, completeListClickListener: CompleteListClickListener) {
        bindData(showCompletedSection = showCompletedSection, completeListClickListener = completeListClickListener)
    }

    override fun onClick(v: View?) {
        // Matches the tapped view by equality against the bound views. Taps from any other view
        // fall through and do nothing.
        when (v) {
            binding.completeReuseListHeaderLayout.completeList -> completeListClickListener.onCompleteListClicked()
            binding.completeReuseListHeaderLayout.reuseList -> completeListClickListener.onReuseListClicked()
            binding.deleteListItems -> completeListClickListener.deleteListItems()
            binding.pastPurchasesLink -> completeListClickListener.onPastPurchaseLinkClicked()
        }
    }
}
