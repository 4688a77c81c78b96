package com.taltelin.mobile.purchasehistory.provider

import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget.EcommPromoPreferences
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * This class manages the recording of the member's shopping history in preferences.
 */
class PurchaseHistoryPreferencesManager @Inject internal constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val ecommPromoPreferences: EcommPromoPreferences
) {
    /**
     * Checks to see whether there are any instances of any ecomm purchase types from the
     * supplied receipt list that happened within the last 60 days, and updates the
     * ecommPromoPreferences accordingly.
     */
    fun checkForNewEcommReceipt(receiptSummaries: List<OrderSummary>) {
        // Only ecomm receipts created within the last 60 days count. A null creation time never
        // counts.
        val userHasEcommerceOrders = receiptSummaries
            .filter { isEComm(it.purchaseType) }
            .let { ecommSummaries ->
                ecommSummaries.isNotEmpty() &&
                        ecommSummaries.any { it.creationZonedDateTime?.isAfter(ZonedDateTime.now().minusDays(60)) == true }
            }
        ecommPromoPreferences.hasEcommerceOrders = userHasEcommerceOrders

        // checking for any new ecomm orders to trigger the modality awareness dialog only once
        val lastPurchasedOrderId =
            preferencesManager.getString(LAST_ECOMM_ORDER_ID, DEFAULT_ORDER_ID)
        // The first ecomm receipt in list order is treated as the latest. With none, orEmpty
        // supplies the id instead of null.
        val newOrderId = receiptSummaries
            .filter { isEComm(it.purchaseType) }
            .firstOrNull()?.orderNo.orEmpty()

        // The first time this runs, the stored value is the "0" default, so any ecomm order id
        // sets the flag.
        val shouldShowModalityAwarenessDialog: Boolean = newOrderId != lastPurchasedOrderId
        preferencesManager.setBoolean(
            "SHOULD_SHOW_MODALITY_AWARENESS_DIALOG",
            shouldShowModalityAwarenessDialog
        )
        // The id is stored only when it changes, so a second call with the same list sets the flag
        // back to false. The dialog therefore shows once per new order.
        if (shouldShowModalityAwarenessDialog) {
            preferencesManager.setString(LAST_ECOMM_ORDER_ID, newOrderId)
        }
    }

    /**
     * Sets the last-shopped store information from the supplied list of receipt summaries.
     */
    fun setLastShoppedStores(receiptSummaries: List<OrderSummary>) {
        // The first match in list order wins. With no in-store receipt, the stored id is left as
        // it was.
        receiptSummaries.firstOrNull { it.purchaseType == PurchaseType.InStore }?.let { inStoreSummary ->
            preferencesManager.setString(
                "LAST_SHOPPED_IN_STORE_LOCATION_ID",
                inStoreSummary.storeId
            )
        }
        receiptSummaries.firstOrNull { it.purchaseType == PurchaseType.Pickup }?.let { pickupSummary ->
            preferencesManager.setString(
                "LAST_SHOPPED_PICKUP_LOCATION_ID",
                pickupSummary.storeId
            )
        }
    }

    /**
     * Checks to see whether there is past shopping history involving instore shopping
     * and/or pickup orders, and records that value.
     */
    fun checkStoreShoppingHistory(receiptSummaries: List<OrderSummary>) {
        val hasStoreShoppingHistory = receiptSummaries.any {
            it.purchaseType in setOf(PurchaseType.Pickup, PurchaseType.InStore)
        }
        // Once the flag is true it stays true, even if a later list has no store receipts.
        if (!preferencesManager.getBoolean("HAS_STORE_SHOPPING_HISTORY", false)) {
            preferencesManager.setBoolean("HAS_STORE_SHOPPING_HISTORY", hasStoreShoppingHistory)
        }
    }

    /**
     * Pickup counts as ecomm here and also as store shopping in checkStoreShoppingHistory.
     */
    private fun isEComm(purchaseType: PurchaseType): Boolean {
        return purchaseType in setOf(
            PurchaseType.Pickup,
            PurchaseType.Delivery,
            PurchaseType.Instacart,
            PurchaseType.Ship
        )
    }

    companion object {
        const val LAST_ECOMM_ORDER_ID = "LAST_ECOMM_ORDER_ID"
        private const val DEFAULT_ORDER_ID = "0"
    }
}
