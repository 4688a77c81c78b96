/*
 * Restricts a coupon view's component to four predefined ComponentName entries, each held by a
 * singleton object.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The view coupon component name values of legacy usage analytics.
 */
sealed class ViewCouponComponentName(val value: ComponentName) {
    // Delegates to the ComponentName's toString, so renaming an object here does not change its
    // output.
    override fun toString(): String = value.toString()

    object ProductDetails : ViewCouponComponentName(ComponentName.ProductDetails)

    object Coupons : ViewCouponComponentName(ComponentName.Coupons)

    object StartMyCart : ViewCouponComponentName(ComponentName.StartMyCart)

    object StartMyList : ViewCouponComponentName(ComponentName.StartMyList)
}
