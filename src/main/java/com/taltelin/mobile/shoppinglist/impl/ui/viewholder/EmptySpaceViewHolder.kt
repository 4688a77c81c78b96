/*
 * Sizes a blank spacer row. bind turns a dimension resource into whole pixels and gives the space
 * view the full parent width and that height.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.viewholder

import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.impl.databinding.EmptySpaceLayoutBinding

@StabilityInferred(parameters = 0)
internal class EmptySpaceViewHolder(val binding: EmptySpaceLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Builds new layout params on every bind, replacing any set before. For example, a 16dp
     * resource on a screen with density 2.0 gives a height of 32 pixels.
     */
    fun bind(@DimenRes dimenRes: Int) {
        val layoutParams = ViewGroup.LayoutParams(
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ itemView.resources.getDimensionPixelOffset(dimenRes)
        )
        binding.space.layoutParams = layoutParams
    }
}
