package com.taltelin.mobile.checkout.navigation

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.modality.ModalityType

/**
 * Allows other modules to create intents that can launch into checkout module screens. These intents will be meant to
 * launch screens that are either owned by other modules or owned by checkout but referenced elsewhere in the app.
 */
interface CheckoutNavigationHelper {
    /**
     * Create an intent for view cart.
     *
     * @param context the [Activity] context
     * @param viewCartComponent the optional [ViewCartComponent]
     * @param pageName the optional [AnalyticsPageName]
     */
    fun intentForCart(context: Context,
                      viewCartComponent: ViewCartComponent? = null,
                      pageName: AnalyticsPageName? = null): Intent

    /**
     * Create and intent for home page
     *
     * @param context the [Activity] context
     */
    fun intentForHome(context: Context): Intent

    /**
     * Create an intent for coupons
     *
     * @param context the [Activity] context
     */
    fun intentForCoupon(context: Context): Intent


    /**
     * Create an intent for purchase history
     *
     * @param context the [Activity] context
     */
    fun intentForPurchaseHistory(context: Context): Intent

    /**
     * Create and intent for Payment Management
     *
     * @param context the [Activity] context
     * @param cardId optional card id
     * @param modalityType the [ModalityType] where this was invoke within the app.
     * @param showEbt whether EBT should be shown
     */
    fun intentForCardManagement(context: Context,
                                cardId: String?,
                                modalityType: ModalityType,
                                showEbt: Boolean): Intent
}
