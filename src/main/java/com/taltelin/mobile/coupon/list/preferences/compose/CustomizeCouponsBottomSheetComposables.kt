/*
 * Holds a composable lambda for the customize-coupons bottom sheet body, which emits no UI.
 */
package com.taltelin.mobile.coupon.list.preferences.compose

import androidx.compose.runtime.Composable

internal val customizeCouponsBottomSheetContent: @Composable () -> Unit = {}
