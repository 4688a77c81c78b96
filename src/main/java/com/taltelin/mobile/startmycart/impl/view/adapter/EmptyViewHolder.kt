/*
 * Holds the empty-state row of the favorites list; the adapter's binding step makes its container
 * visible.
 */
package com.taltelin.mobile.startmycart.impl.view.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.startmycart.impl.R

internal class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var favoritesListEmptyContainer: LinearLayout = itemView.findViewById(R.id.favorites_list_empty_container)
}
