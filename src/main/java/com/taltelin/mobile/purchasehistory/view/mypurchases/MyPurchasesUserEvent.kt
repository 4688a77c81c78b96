package com.taltelin.mobile.purchasehistory.view.mypurchases

import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/**
 * Possible events that occur on the My Purchases screen
 */
sealed interface MyPurchasesUserEvent {

    /**
     * Go to the details page of the order that was selected
     *
     * @param summary The summary of the order that was selected
     */
    data class GoToDetails(val summary: OrderSummary) : MyPurchasesUserEvent

    /**
     * Go to the On My Way form
     *
     * @param details The purchase details of the order that is on its way
     */
    data class GoToOnMyWay(val details: PurchaseDetails) : MyPurchasesUserEvent

    /**
     * Go to the Check In form
     *
     * @param details The purchase details of the order to check into
     */
    data class GoToCheckIn(val details: PurchaseDetails) : MyPurchasesUserEvent

    /**
     * Go to the modify form
     *
     * @param details The purchase details of the order to modify
     */
    data class GoToModify(val details: PurchaseDetails) : MyPurchasesUserEvent

    /**
     * Go to the substitutions review of an order
     *
     * @param orderID The id of the order to review
     */
    data class GoToSubsReview(val orderID: String) : MyPurchasesUserEvent
}
