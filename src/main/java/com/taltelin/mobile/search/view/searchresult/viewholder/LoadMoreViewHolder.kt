/*
 * Renders the Compose LoadMoreUi inside a RecyclerView row holder, passing each bind's product
 * count, fetch flag, click callbacks and search terms straight through. The showFullLoadMoreUI
 * state comes from the constructor, so it outlives single binds and is shared with whoever created
 * the holder.
 */
package com.taltelin.mobile.search.view.searchresult.viewholder

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.search.view.composables.LoadMoreUi

/**
 * View holder that shows the load more / back to top UI below the search results.
 */

class LoadMoreViewHolder(
    context: Context,
    private val showFullLoadMoreUI: MutableState<Boolean>
) : ComposeViewHolder(ComposeView(context)) {

    fun bind(
        productsCount: Int,
        canFetchNextSetOfProducts: Boolean,
        onLoadMoreClick: () -> Unit,
        onBackToTopClick: () -> Unit,
        searchTerm: String,
        spellCheckQuery: String
    ) {
        composeView.apply {
            // Each bind replaces the composition's content, so the row shows the latest arguments
            // rather than those of an earlier bind.
            setContent {
                LoadMoreUi(
                    productCount = productsCount,
                    canFetchNextSetOfProducts = canFetchNextSetOfProducts,
                    onLoadMoreClick = onLoadMoreClick,
                    onBackToTopClick = onBackToTopClick,
                    showFullLoadMoreUI = showFullLoadMoreUI,
                    searchTerm = searchTerm,
                    spellCheckQuery = spellCheckQuery
                )
            }
        }
    }
}
