package com.taltelin.mobile.customerfeedback.impl.domain

/**
 * The reasons a shopper can give for a comment to customer service; [eCommerceOnly] reasons are the
 * ones offered when store-based features are hidden.
 */
enum class FeedbackReasons(val id: String, val displayName: String, val eCommerceOnly: Boolean) {
    ONLINE_ORDER("ONLINE_ORDER", "Pickup or delivery order", true),
    PRODUCT("PRODUCT", "Product quality", true),
    WEBSITE_APP("WEBSITE_APP", "Website or app", true),
    STORE("STORE", "Store experience", false),
    PHARMACY("PHARMACY", "Pharmacy", false),
    OTHER("OTHER", "Something else", true),
}
