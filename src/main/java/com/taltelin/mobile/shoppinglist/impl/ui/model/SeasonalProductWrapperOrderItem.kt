package com.taltelin.mobile.shoppinglist.impl.ui.model

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * a seasonal products wrapper to handle different states of the network calls.
 */
sealed class SeasonalProductWrapperOrderItem {
    object Loading : SeasonalProductWrapperOrderItem()
    object Empty : SeasonalProductWrapperOrderItem()
    data class Error(val endPoint: String?, val responseCode: String?, val networkIssue: Boolean) : SeasonalProductWrapperOrderItem()
    /**
     * SeasonalItemsPagedList can still hold an empty list, so handle it alongside the Empty state.
     */
    data class SeasonalItemsPagedList(val recommendationsPagedList: List<CartProduct>) : SeasonalProductWrapperOrderItem()
}
