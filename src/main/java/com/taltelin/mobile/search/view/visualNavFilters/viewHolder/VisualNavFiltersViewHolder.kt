package com.taltelin.mobile.search.view.visualNavFilters.viewHolder

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.taltelin.mobile.commons.data.model.VisualNavFiltersData
import com.taltelin.mobile.compose.ComposeViewHolder
import com.taltelin.mobile.search.view.visualNavFilters.composable.VisualNavUI

/**
 * View holder for the visual nav filter composables
 *
 * @param context The android context
 * @property setVisualNavFilter Method to be invoked on selection of a filter option
 * @property rootUrl the url link in the case of display type filters
 */
internal class VisualNavFiltersViewHolder(
    context: Context,
    val setVisualNavFilter: (clickedFacetUrl: String, clickedFacetSearchTerm: String) -> Unit,
    val rootUrl: String
) : ComposeViewHolder(
    composeView = ComposeView(context)
) {

    /**
     * Invoked from the search adapter layer to bind the corresponding filters data to show within this composable.
     *
     * @param resetVisualNavFiltersScrollState Indicates if the scroll position of filter view has to be reset.
     */
    fun onBind(filterList: List<VisualNavFiltersData>, resetVisualNavFiltersScrollState: Boolean) {
        composeView.apply {
            /*
             This is to handle a localized fix for when
             a new search query is performed, as the composable retains scroll status in this path.
             */
            if (resetVisualNavFiltersScrollState) {
                // Disposing drops the remembered composition state, including the filter row's
                // scroll position, so the next setContent starts at the start of the list. Without
                // it a new search query keeps the old offset.
                disposeComposition()
            }
            // setContent runs on every bind and replaces the content. When nothing was disposed,
            // remembered state such as scroll position carries over into the new filter list.
            setContent { VisualNavUI(
                filterList = filterList,
                setVisualNavFilter = { url, text -> setVisualNavFilter(url.orEmpty(), text.orEmpty()) },
                rootUrl = rootUrl) }
        }
    }
}
