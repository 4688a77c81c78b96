/*
 * Says whether a coupon load came from a search; the search case keeps its type and id.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The load coupon search values of legacy usage analytics.
 */
sealed class LoadCouponSearch(val value: String) {
    override fun toString(): String = value.toString()

    // Both extras are optional and never change the label.
    class IsFromSearch(val searchType: Any? = null, val searchId: Any? = null) : LoadCouponSearch("is from search")

    object IsNotFromSearch : LoadCouponSearch("is not from search")
}
