package com.taltelin.mobile.search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data needed while populating analytics for search.
 * @param textTyped text typed in the search bar.
 * @param searchTerm Search term used to make the request.
 * @param previousSearchTerm Previous search term, if any.
 * @param originalSearchTerm Search term that initiated the current search flow.
 */
@Parcelize
data class AnalyticsSearchData(
    var textTyped: String = "",
    var searchTerm: String = "",
    var previousSearchTerm: String? = null,
    var originalSearchTerm: String = ""
) : Parcelable
