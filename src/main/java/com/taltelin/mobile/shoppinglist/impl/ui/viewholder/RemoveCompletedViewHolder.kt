/*
 * Holds the remove-completed button row and runs an action supplied by the caller when the button
 * is tapped.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.databinding.CardRemoveCompletedBinding

/**
 * RemoveCompletedViewHolder
 */
class RemoveCompletedViewHolder(
    val binding: CardRemoveCompletedBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces the previous click handler.
     */
    fun setRemoveClickAction(action: () -> Unit) {
        binding.removeCompleted.setOnClickListener {
            action()
        }
    }
}
