package com.taltelin.mobile.purchasehistory.analytics

import android.os.Parcelable
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import kotlinx.parcelize.Parcelize

/**
 * Where a purchase's details were opened from, for their analytics: the page, and the component
 * named in the view order details event.
 */
sealed class PurchaseDetailsAnalyticScope : Parcelable {
    abstract val pageName: AnalyticsPageName
    val legacyViewOrderDetailsComponent: ComponentName get() = ComponentName.OrderDetails
    val viewOrderDetailsComponent: String get() = ComponentName.OrderDetails.value

    /** Opened from the purchase history list. */
    @Parcelize
    object OrderHistory : PurchaseDetailsAnalyticScope() {
        override val pageName: AnalyticsPageName get() = AppPageName.Mypurchases.getAnalyticsPageName()
    }
}
