/*
 * Sealed set of navigation requests raised by the purchase history carousel; each case carries the
 * order data its target needs, and a `when` over them can be exhaustive.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl

import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

internal sealed interface PurchaseHistoryCarouselUserEvent {
    /**
     * Carries only the order ID, while the other cases carry full details or a summary.
     */
    data class GoToSubsReview(val orderID: String): PurchaseHistoryCarouselUserEvent
    data class GoToModify(val details: PurchaseDetails) : PurchaseHistoryCarouselUserEvent
    data class GoToDetails(val summary: OrderSummary) : PurchaseHistoryCarouselUserEvent
    data class GoToOnMyWay(val details: PurchaseDetails) : PurchaseHistoryCarouselUserEvent
    data class GoToCheckIn(val details: PurchaseDetails) : PurchaseHistoryCarouselUserEvent
}
