package com.taltelin.mobile.espot.model

/**
 * The page an espot is asked for, with the key of the matching targeted onsite ad target.
 */
enum class ESpotTarget(val key: String) {
    InStoreList("INSTORE_LIST"),
    List("LIST"),
    ProductDetails("PRODUCT_DETAILS"),
    PurchaseDetails("PURCHASE_DETAILS"),
    PurchaseHistory("PURCHASE_HISTORY"),
    StartMyCart("START_MY_CART")
}
