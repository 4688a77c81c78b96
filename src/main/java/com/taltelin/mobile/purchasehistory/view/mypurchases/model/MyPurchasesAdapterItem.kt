package com.taltelin.mobile.purchasehistory.view.mypurchases.model

import com.taltelin.mobile.purchasehistory.model.PastOrder
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData

/**
 * A sealed class representing types of items that can be displayed by the my purchases recycler
 * view adapter.
 */
sealed class MyPurchasesAdapterItem {
    /** A carousel of [PendingOrderData] to be displayed at the top of the screen. */
    data class PendingOrdersCarousel(val list: List<PendingOrderData>) : MyPurchasesAdapterItem()

    /** A header that displays the date corresponding to a group of orders. */
    data class DateHeader(val month: String, val year: Int?) : MyPurchasesAdapterItem()

    /** A representation of [PastOrder] item to be displayed on the screen. */
    data class PastOrderItem(val order: PastOrder) : MyPurchasesAdapterItem()

    /** An advertisement that is displayed on the screen. */
    object Advertisement : MyPurchasesAdapterItem()
}
