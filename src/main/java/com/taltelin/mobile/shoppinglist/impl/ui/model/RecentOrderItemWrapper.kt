/*
 * Represents the states of fetching recent order items: loading, empty, failed, or a loaded list.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.model

/**
 * wrapper for recent order product items.
 */
sealed class RecentOrderItemWrapper {
    object Loading : RecentOrderItemWrapper()
    object Empty : RecentOrderItemWrapper()
    /**
     * endPoint and responseCode may be null, while networkIssue is always set.
     */
    data class Error(val endPoint: String?, val responseCode: String?, val networkIssue: Boolean) : RecentOrderItemWrapper()
    data class RecentItems(val recentOrderItem: List<RecentOrderItem>) : RecentOrderItemWrapper()
}
