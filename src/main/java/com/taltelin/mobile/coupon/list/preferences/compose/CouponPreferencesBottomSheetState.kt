package com.taltelin.mobile.coupon.list.preferences.compose

/**
 * The states of the coupon preferences bottom sheet screens.
 */
enum class CouponPreferencesBottomSheetState {
    /**
     * Declaration order fixes each ordinal, so reordering changes any ordinal-based comparison.
     */
    INITIAL,
    SKIP,
    FILTER_LIST,
    FINAL,
    DISMISS
}
