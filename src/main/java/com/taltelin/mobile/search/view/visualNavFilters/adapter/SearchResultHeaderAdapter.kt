/*
 * Feeds a RecyclerView at most one row: a VisualNavFiltersViewHolder showing the whole filter
 * list, present only when that list is non-empty. updateData stores the list, a one-shot
 * scroll-reset flag and rootUrl, then notifies a full data change. Because onCreateViewHolder
 * reads rootUrl only when it creates a holder, a changed rootUrl bumps rootUrlVersion. That
 * version is returned as the view type, so RecyclerView creates a fresh holder.
 */
package com.taltelin.mobile.search.view.visualNavFilters.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.data.model.VisualNavFiltersData
import com.taltelin.mobile.search.view.visualNavFilters.viewHolder.VisualNavFiltersViewHolder

/**
 * [RecyclerView.Adapter] to populate visual navigation filters.
 *
 * @param setVisualNavFilter - callback passed to [VisualNavFiltersViewHolder].
 */
class SearchResultHeaderAdapter(
    private val setVisualNavFilter: (String,String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var visualNavFiltersList = listOf<VisualNavFiltersData>()
    private var resetVisualNavFiltersScrollState: Boolean = false
    /**
     * Read only in onCreateViewHolder. A changed rootUrl changes the view type, so the row gets
     * a new holder created with it.
     */
    private var rootUrl : String = ""
    private var rootUrlVersion: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VisualNavFiltersViewHolder(
            context = parent.context,
            setVisualNavFilter = setVisualNavFilter,
            rootUrl = rootUrl
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VisualNavFiltersViewHolder ->{
                holder.onBind(
                    filterList = visualNavFiltersList,
                    resetVisualNavFiltersScrollState = resetVisualNavFiltersScrollState)
                // Cleared after the bind so later rebinds keep the scroll position until
                // updateData asks for another reset.
                resetVisualNavFiltersScrollState = false
            }
        }
    }

    override fun getItemViewType(position: Int): Int = rootUrlVersion

    override fun getItemCount(): Int {
        return if(visualNavFiltersList.isEmpty()) 0 else 1
    }

    fun updateData(
        visualNavFiltersList: List<VisualNavFiltersData>,
        resetVisualNavFiltersScrollState: Boolean = false,
        rootUrl: String = ""
    ) {
        this.resetVisualNavFiltersScrollState = resetVisualNavFiltersScrollState
        this.visualNavFiltersList = visualNavFiltersList
        // For example, switching rootUrl from "a" to "b" moves the version from 0 to 1, while
        // passing the same url keeps the type and reuses the holder.
        if (this.rootUrl != rootUrl) rootUrlVersion++
        this.rootUrl = rootUrl
        notifyDataSetChanged()
    }
}
