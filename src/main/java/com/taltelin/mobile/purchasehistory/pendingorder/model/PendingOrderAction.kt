package com.taltelin.mobile.purchasehistory.pendingorder.model

/** What a customer can do from a pending order's widget or tracker. */
sealed class PendingOrderAction {
    /** Change the order before its cutoff. */
    object Modify : PendingOrderAction()

    /** Review the store's substitutions. */
    object SubsReviewEntry : PendingOrderAction()

    /** Tell the store the customer is on the way. */
    object OnMyWay : PendingOrderAction()
    object OnMyWayDisabled : PendingOrderAction()

    /** Check in at the store for pickup. */
    object ImHere : PendingOrderAction()
    object ImHereDisabled : PendingOrderAction()
    object ImHereChangeSpot : PendingOrderAction()
    object ImHereChangeVehicle : PendingOrderAction()
}
