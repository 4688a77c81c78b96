package com.taltelin.mobile.pdp.impl.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * Sign-in and coupon methods return an Intent to the caller, while the shopping list and deep link
 * methods return nothing.
 */
interface PdpNavigationHelper {

    /**
     * Navigate to shopping list.
     *
     * @param context
     */
    fun navigateToShoppingList(context: Context)

    /**
     * Navigate to sign in page.
     *
     * @param context
     */
    fun navigateToSignIn(context: Context): Intent

    /**
     * Deep link launcher
     *
     * @param context
     * @param url
     */
    fun deepLinkLauncher(context: Context, url: String)

    /**
     * Navigate to couponDetails
     *
     * @param context
     * @param coupon
     */
    fun navigateToCouponDetails(context: Context, coupon: Coupon): Intent

    /**
     * Navigate to couponList
     *
     * @param context
     * @param couponIds
     */
    fun navigateToCouponList(context: Context, couponIds: List<String>): Intent
}
