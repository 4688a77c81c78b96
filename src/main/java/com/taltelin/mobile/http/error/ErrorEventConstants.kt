package com.taltelin.mobile.http.error

import com.taltelin.mobile.analytics.model.ErrorCategory

/**
 * The service that a failed call went to, told by a part of its URL's path, with the error
 * category that analytics report for it.
 */
enum class ErrorEventConstants(
    private val pathPart: String,
    val analyticsErrorCategory: ErrorCategory
) {
    BOOTSTRAP("bootstrap", ErrorCategory.Bootstrap),
    PURCHASE_HISTORY("purchase-history", ErrorCategory.OrderHistory),
    ORDER_HISTORY("orderhistory", ErrorCategory.OrderHistory),
    SHOPPING_LIST("shopping-list", ErrorCategory.List),
    CART("carts", ErrorCategory.Cart),
    CHECKOUT("checkout", ErrorCategory.Checkout),
    FULFILLMENT("promising", ErrorCategory.Fulfillment),
    MODALITY("modality", ErrorCategory.Fulfillment),
    CASHBACK("cashback", ErrorCategory.Cashback),
    COUPON("coupons", ErrorCategory.Coupon),
    SEARCH("search", ErrorCategory.Search),
    PRODUCT("product", ErrorCategory.Product),
    STORE_LOCATOR("stores", ErrorCategory.StoreLocator),
    PHARMACY("pharmacy", ErrorCategory.PharmacyAndWellness),
    WEEKLY_AD("weeklyad", ErrorCategory.WeeklyAd),
    TIPPING("tip-rate", ErrorCategory.TippingAndRating),
    ACCOUNT("profile", ErrorCategory.Account),

    /** A service that none of the others names. */
    OTHER("", ErrorCategory.Custom("other"));

    companion object {
        /** The first service whose path part [url] holds; [OTHER] when none does. */
        fun byUrl(url: String): ErrorEventConstants =
            values().firstOrNull { it != OTHER && url.contains(it.pathPart, ignoreCase = true) } ?: OTHER
    }
}
