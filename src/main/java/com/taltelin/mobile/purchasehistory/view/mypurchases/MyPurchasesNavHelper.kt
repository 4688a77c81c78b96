/*
 * Builds the intents My Purchases uses to open an order's follow-up flows from a Context; espot
 * deep links are launched directly instead of returned.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

interface MyPurchasesNavHelper {
    fun intentForOnMyWay(context: Context, details: PurchaseDetails): Intent
    fun intentForCheckIn(context: Context, details: PurchaseDetails): Intent
    fun intentForSubsReview(context: Context, orderID: String): Intent
    fun intentForModify(context: Context, details: PurchaseDetails): Intent
    fun launchEspotDeepLink(context: Context, url: String)
}
