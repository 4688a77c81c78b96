package com.taltelin.mobile.purchasehistory.pendingorder

import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData

/** Turns an in-progress order's details into what its pending order widget shows. */
interface PendingOrderDataMapper {
    /** Null when the order's state can't be told from its details, so no widget shows for it. */
    fun fromPurchaseDetails(
        purchaseDetails: PurchaseDetails,
        isOnSubstitutionsScreen: Boolean = false
    ): PendingOrderData?
}
