package com.taltelin.mobile.coupon.list.preferences.model

/**
 * Model for the UI state of the Coupon preferences categories list on the bottom sheet.
 */
sealed class ExclusionCategoriesState {
    object Loading : ExclusionCategoriesState()
    /**
     * isCategorySelected is a var, so changing it alters the item in place without producing a new
     * Success.
     */
    data class Success(val couponExclusionCategories: List<CouponExclusionCategory>) :
        ExclusionCategoriesState()
}
