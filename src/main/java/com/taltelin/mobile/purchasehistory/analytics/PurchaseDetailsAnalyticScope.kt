package com.taltelin.mobile.purchasehistory.analytics

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a purchase's details were opened from, for their analytics. */
sealed class PurchaseDetailsAnalyticScope : Parcelable {
    /** Opened from the purchase history list. */
    @Parcelize
    object OrderHistory : PurchaseDetailsAnalyticScope()
}
