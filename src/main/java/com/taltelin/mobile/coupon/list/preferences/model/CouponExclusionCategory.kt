package com.taltelin.mobile.coupon.list.preferences.model

import com.taltelin.mobile.search.view.model.FilterCategory

/**
 * UI model for [FilterCategory].
 */
data class CouponExclusionCategory(
    val filterCategory: FilterCategory,
    var isCategorySelected: Boolean
)
