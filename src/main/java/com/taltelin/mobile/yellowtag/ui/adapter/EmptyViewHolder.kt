/*
 * Holds the empty-state row, looking up its container once when the holder is built rather than on
 * every bind.
 */
package com.taltelin.mobile.yellowtag.ui.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * Empty view holder
 */
class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var saleItemsEmptyContainer : LinearLayout = itemView.findViewById(R.id.sale_items_empty_container)
}
