package com.taltelin.mobile.purchasehistory.model

import java.time.LocalDate
import java.time.LocalTime

/** What a pending order's header tells: when and where it is handed off, and what it costs. */
data class FulfillmentSummary(
    val orderNumber: String,
    val date: LocalDate,
    val windowDate: LocalDate?,
    val windowStartTime: LocalTime?,
    val windowEndTime: LocalTime?,
    val purchaseType: PurchaseType,
    val displayLocation: String,
    val itemCount: Int,
    val total: Double,
    val savings: Double
)

/** The order's fulfillment summary: its reserved window, handoff place, item count and totals. */
val PurchaseDetails.fulfillmentSummary: FulfillmentSummary
    get() = FulfillmentSummary(
        orderNumber = orderNumber,
        date = orderCreateDateTime?.toLocalDate() ?: orderWindow.date,
        windowDate = reservationStart?.toLocalDate(),
        windowStartTime = reservationStart?.toLocalTime(),
        windowEndTime = reservationEnd?.toLocalTime(),
        purchaseType = purchaseType,
        displayLocation = locationDisplayText ?: formatAddress(deliveryAddress ?: storeAddress).orEmpty(),
        itemCount = itemsCount,
        total = costSummary.total,
        savings = costSummary.savings
    )
