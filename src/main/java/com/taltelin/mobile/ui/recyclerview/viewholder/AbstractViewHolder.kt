package com.taltelin.mobile.ui.recyclerview.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * View holder that shows its item on [bind] and hides it on [hide].
 *
 * @param fullSpan whether the item spans the whole row of a staggered grid
 */
abstract class AbstractViewHolder(view: View, private val fullSpan: Boolean = false) : RecyclerView.ViewHolder(view) {

    open fun bind() {
        itemView.visibility = View.VISIBLE
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = fullSpan
    }

    open fun hide() {
        itemView.visibility = View.GONE
    }
}
