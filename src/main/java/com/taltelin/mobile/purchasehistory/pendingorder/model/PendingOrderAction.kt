package com.taltelin.mobile.purchasehistory.pendingorder.model

import androidx.annotation.StringRes
import com.taltelin.mobile.purchasehistory.pendingorder.R

/** What a customer can do from a pending order's widget or tracker. */
sealed class PendingOrderAction(@StringRes val displayRes: Int, val enabled: Boolean = true) {
    /** Change the order before its cutoff. */
    object Modify : PendingOrderAction(R.string.pending_order_action_modify)

    /** Review the store's substitutions. */
    object SubsReviewEntry : PendingOrderAction(R.string.pending_order_action_review_substitutions)

    /** Tell the store the customer is on the way. */
    object OnMyWay : PendingOrderAction(R.string.pending_order_action_on_my_way)
    object OnMyWayDisabled : PendingOrderAction(R.string.pending_order_action_on_my_way, enabled = false)

    /** Check in at the store for pickup. */
    object ImHere : PendingOrderAction(R.string.pending_order_action_im_here)
    object ImHereDisabled : PendingOrderAction(R.string.pending_order_action_im_here, enabled = false)
    object ImHereChangeSpot : PendingOrderAction(R.string.pending_order_action_change_spot)
    object ImHereChangeVehicle : PendingOrderAction(R.string.pending_order_action_change_vehicle)
}
