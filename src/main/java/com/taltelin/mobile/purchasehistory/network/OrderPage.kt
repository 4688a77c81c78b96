/*
 * Holds one page of order view data and whether it is the last page.
 */
package com.taltelin.mobile.purchasehistory.network

import com.taltelin.mobile.purchasehistory.model.OrderViewData

data class OrderPage(
    val orderViewData: List<OrderViewData>,
    val isLastPage: Boolean
)
