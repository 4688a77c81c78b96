/*
 * Maps each onsite-ad analytics scope to the app page name that its analytics use.
 */
package com.taltelin.mobile.monetization.model

import com.taltelin.analytics.values.AppPageName

/**
 *  @property pageName The corresponding app page name for analytics
 */
public enum class ToaAnalyticsScope(val pageName: AppPageName) {
    CouponCarousel(AppPageName.CouponListToaCoupons),
    FuelPayBeginFueling(AppPageName.KrogerpayFuelBeginFueling),
    /**
     * Hero and Home both use AppPageName.Home, so a pageName cannot be mapped back to a single
     * scope.
     */
    Hero(AppPageName.Home),
    HeroInStore(AppPageName.HomeInStore),
    Home(AppPageName.Home),
    HomeInStore(AppPageName.InStoreLocation),
    MoreMenu(AppPageName.More),
    MyPurchases(AppPageName.BestCustomerHistory),
    ProductDetails(AppPageName.ProductsDetail),
    PurchaseDetailsCompleted(AppPageName.MypurchasesPastOrderdetails),
    PurchaseDetailsCancelled(AppPageName.MypurchasesCancelledOrderdetails),
    RecentItems(AppPageName.MypurchasesRecentItems),
    Search(AppPageName.SearchProducts),
    /**
     * SearchInStore and HomeInStore both use InStoreLocation, so a reverse lookup by page name
     * would find two entries.
     */
    SearchInStore(AppPageName.InStoreLocation),
    ShoppingList(AppPageName.ShoppingList),
    StartMyCart(AppPageName.ProductsStartMyCart),
    StartMyList(AppPageName.ProductsStartMyList),
    WeeklyAds(AppPageName.Weeklyads)
}
