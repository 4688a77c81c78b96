package com.taltelin.mobile.purchasehistory

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Data explaining where UI is being shown.
 */
public sealed class PurchaseHistoryScope private constructor(
    val pageName: AppPageName,
    val componentName: ComponentName
) {
    /**
     * Displayed on the myPurchases page.
     */
    public object PurchaseHistory : PurchaseHistoryScope(
        AppPageName.Mypurchases,
        ComponentName.MyPurchases
    )

    /**
     * Displayed on the account page.
     */
    public object MyAccount : PurchaseHistoryScope(
        AppPageName.Account,
        ComponentName.MyPurchases
    )

    /**
     * Displayed on the home page carousel.
     */
    public object HomePageCarousel : PurchaseHistoryScope(
        AppPageName.Home,
        ComponentName.MyPurchases
    )
}
