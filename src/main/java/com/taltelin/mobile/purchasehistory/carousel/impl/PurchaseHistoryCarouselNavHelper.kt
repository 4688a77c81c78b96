package com.taltelin.mobile.purchasehistory.carousel.impl

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/**
 * Helpers for navigation between activities related to
 * user actions on the items in the purchase history carousel.
 */
public interface PurchaseHistoryCarouselNavHelper {

    /**
     * Returns an intent to go to the purchase details screen for a particular order.
     *
     * @param context  The context used to create the intent.
     * @param summary  The summary details of the order for which the intent should be created.
     * @return The new intent.
     */
    public fun intentForPurchaseDetails(context: Context, summary: OrderSummary): Intent

    /**
     * Returns an intent to go to the substitutions review screen for a particular order.
     *
     * @param context  The context used to create the intent.
     * @param orderID  The ID of the order for which the intent should be created.
     * @return The new intent.
     */
    public fun intentForSubsReview(context: Context, orderID: String): Intent

    /**
     * Returns an intent to go to check-in for the order specified by the
     * given [PurchaseDetails].
     *
     * @param context  The context used to create the intent.
     * @param details  The order details for which the intent should be created.
     * @return The new intent.
     */
    public fun intentForCheckIn(context: Context, details: PurchaseDetails): Intent

    /**
     * Returns an intent to go to the "on my way" workflow for the order
     * specified by the given [PurchaseDetails].
     *
     * @param context  The context used to create the intent.
     * @param details  The order details for which the intent should be created.
     * @return The new intent.
     */
    public fun intentForOnMyWay(context: Context, details: PurchaseDetails): Intent

    /**
     * Returns an intent to go to modification of the order specified by the
     * given [PurchaseDetails].
     *
     * @param context  The context used to create the intent.
     * @param details  The order details for which the intent should be created.
     * @return The new intent.
     */
    public fun intentForModify(context: Context, details: PurchaseDetails): Intent
}
