/*
 * Holds a completed-list card and lets the caller attach the action that runs when its
 * delete-items view is tapped. Each call replaces the earlier click action.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.databinding.CardCompletedListBinding

@StabilityInferred(parameters = 0)
internal class CompletedListViewHolder(val binding: CardCompletedListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setEmptyListAction(action: () -> Unit) {
        binding.deleteListItems.setOnClickListener {
            action.invoke()
        }
    }
}
