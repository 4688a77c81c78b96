package com.taltelin.mobile.purchasehistory.network

import com.taltelin.mobile.datetime.formatShortMonthDay
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PastOrder
import com.taltelin.mobile.purchasehistory.recentreceipt.RecentReceipt
import javax.inject.Inject

class OrderViewDataMapper @Inject constructor() {

    /**
     * A missing creation date shows as an empty string. The whole summary is passed on with it.
     */
    fun mapToRecentReceipt(orderSummary: OrderSummary): RecentReceipt = RecentReceipt(
        purchaseType = orderSummary.purchaseType,
        displayDate = orderSummary.creationZonedDateTime?.toLocalDate()?.formatShortMonthDay() ?: "",
        orderSummary = orderSummary,
        displayLocation = orderSummary.storeVanityName
    )

    fun mapToPastOrder(orderSummary: OrderSummary): PastOrder =
        PastOrder(orderSummary = orderSummary)
}
