/*
 * Maps optional search data onto the analytics ProductSearch, returning null when no search was
 * recorded.
 */
package com.taltelin.mobile.coupon.analytics.transform

import com.taltelin.analytics.definitions.ProductSearch
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics

fun CouponAnalytics.toViewCouponSearch(): ProductSearch? {
    return searchData?.let {
        // The search type is matched by enum constant name, so valueOf throws if the names differ.
        ProductSearch(
            it.term,
            ProductSearch.SearchType.valueOf(it.type.name),
            it.productSearchId,
            ""
        )
    }
}
