/*
 * Models whether a coupon view came from a search: toString gives "true" or "false".
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether coupons were viewed from a search, and which.
 */
sealed class ViewCouponSearch(val value: String) {
    override fun toString(): String = value

    /**
     * A search keeps its type and a product search id that may be null; the label stays "true"
     * either way.
     */
    class IsFromSearch(val searchType: ViewCouponSearchType, val productSearchId: String?) : ViewCouponSearch("true")

    object IsNotFromSearch : ViewCouponSearch("false")
}

/**
 * How a search was made, with its term.
 */
sealed class ViewCouponSearchType(val value: String, val term: String) {
    /**
     * Gives only the kind label, such as "mktg attribute"; the term travels separately.
     */
    override fun toString(): String = value

    class Natural(term: String) : ViewCouponSearchType("natural", term)

    class Historical(term: String) : ViewCouponSearchType("historical", term)

    class Predictive(term: String) : ViewCouponSearchType("predictive", term)

    class MktgAttribute(term: String) : ViewCouponSearchType("mktg attribute", term)

    class Scan(term: String) : ViewCouponSearchType("scan", term)
}
