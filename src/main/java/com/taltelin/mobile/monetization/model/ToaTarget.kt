/*
 * Lists the targets an onsite ad can be requested for, each carrying an upper-case key string.
 */
package com.taltelin.mobile.monetization.model

enum class ToaTarget(val key: String) {
    Coupons("COUPONS"),
    FuelPayment("FUEL_PAYMENT"),
    /**
     * The key HP_HERO is not a spelling of the name HeroRotator, so look entries up by key and not
     * by name().
     */
    HeroRotator("HP_HERO"),
    Home("HOME"),
    HomeCoupons("HOME_COUPONS"),
    InStoreHome("INSTORE_HOME"),
    InStoreList("INSTORE_LIST"),
    List("LIST"),
    MyRecentItems("MY_RECENT_ITEMS"),
    MySaleItems("MY_SALE_ITEMS"),
    NavigationMore("NAVIGATION_MORE"),
    ProductDetails("PRODUCT_DETAILS"),
    PurchaseDetails("PURCHASE_DETAILS"),
    PurchaseHistory("PURCHASE_HISTORY"),
    SavingsCenter("SAVINGS_CENTER"),
    StartMyCart("START_MY_CART"),
    WeeklyAds("WEEKLY_ADS")
}
