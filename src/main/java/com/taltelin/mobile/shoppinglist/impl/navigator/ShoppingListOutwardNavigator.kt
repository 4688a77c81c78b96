package com.taltelin.mobile.shoppinglist.impl.navigator

import android.content.Context
import androidx.annotation.StringRes
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection

/**
 * Interface defining methods to navigate the user to other modules.
 */
interface ShoppingListOutwardNavigator {
	/**
	 * Each method takes the Context the destination is started from, and the target screen belongs
	 * to another module.
	 */
	fun startCart(context: Context)
	fun startHomeActivity(context: Context)
	fun startPastPurchasesFlow(context: Context)
	fun startWeeklyAdItemDetailFlow(
		context: Context,
		shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection
	)

	fun viewAllItems(context: Context)
	fun startCouponDetailFlow(context: Context, couponId: String)
	/**
	 * upc is nullable, so implementations must handle a product without a UPC.
	 */
	fun startProductDetailsFlow(context: Context, upc: String?, productPosition: Int)

	/**
	 * Start the auth flow with a title
	 *
	 * @param context The current context
	 * @param breadCrumb The breadcrumb class
	 * @param titleRes Resource id of the title text
	 */
	fun startAuthenticationFlow(context: Context, breadCrumb: Class<*>, @StringRes titleRes: Int)

	/**
	 * Start the auth flow
	 *
	 * @param context The current context
	 * @param breadCrumb The breadcrumb class
	 */
	fun startAuthenticationFlow(context: Context, breadCrumb: Class<*>)

	/**
	 * Unlike startAuthenticationFlow, registration takes no breadcrumb class or title.
	 */
	fun startRegistrationFlow(context: Context)
}
