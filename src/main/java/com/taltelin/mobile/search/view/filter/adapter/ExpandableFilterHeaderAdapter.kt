package com.taltelin.mobile.search.view.filter.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A section of the filter list for facets of type [T]: a header row, the section's title, whose
 * tap expands or collapses the section, then the rows a subclass creates and binds.
 */
abstract class ExpandableFilterHeaderAdapter<T>(
    private val headerTitle: String,
    private val onSectionExpanded: (ExpandableFilterHeaderAdapter<T>) -> Unit,
    private val onSectionCollapsed: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var collapsed = true

    fun isCollapsed(): Boolean = collapsed

    /** The view type of a row after the header. */
    abstract fun getCustomItemViewType(position: Int): Int

    abstract fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    override fun getItemViewType(position: Int): Int =
        if (position == 0) HEADER_VIEW_TYPE else getCustomItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER_VIEW_TYPE) HeaderViewHolder(TextView(parent.context)) else onCreateCustomViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.title.text = headerTitle
            holder.title.setOnClickListener {
                collapsed = !collapsed
                if (collapsed) onSectionCollapsed() else onSectionExpanded(this)
                notifyDataSetChanged()
            }
        }
    }

    private class HeaderViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private companion object {
        const val HEADER_VIEW_TYPE = -1
    }
}
