package com.taltelin.mobile.espot.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope

/**
 * The page an espot's analytics are recorded under; each scope is the targeted onsite ad scope of
 * the same name.
 */
enum class ESpotAnalyticsScope(val pageName: AppPageName) {
    MyPurchases(AppPageName.BestCustomerHistory),
    ProductDetails(AppPageName.ProductsDetail),
    PurchaseDetailsCompleted(AppPageName.MypurchasesPastOrderdetails),
    PurchaseDetailsCancelled(AppPageName.MypurchasesCancelledOrderdetails),
    ShoppingList(AppPageName.ShoppingList),
    StartMyCart(AppPageName.ProductsStartMyCart),
    StartMyList(AppPageName.ProductsStartMyList);

    companion object {
        fun toToaAnalyticScope(scope: ESpotAnalyticsScope): ToaAnalyticsScope = ToaAnalyticsScope.valueOf(scope.name)
    }
}
