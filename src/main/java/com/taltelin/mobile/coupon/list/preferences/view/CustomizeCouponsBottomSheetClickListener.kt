package com.taltelin.mobile.coupon.list.preferences.view

import com.taltelin.mobile.coupon.list.preferences.compose.CouponPreferencesBottomSheetState

/**
 * Customize coupon bottom sheet click listener.
 */
public interface CustomizeCouponsBottomSheetClickListener {

    /**
     * Bottom sheet content item click callback.
     */
    public fun onClick(bottomSheetState: CouponPreferencesBottomSheetState)
}
