package com.taltelin.mobile.shoppinglist.wiring

import android.content.Context
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint
import com.taltelin.mobile.shoppinglist.impl.navigator.ShoppingListOutwardNavigator
import com.taltelin.mobile.shoppinglist.impl.network.data.local.sql.model.ShoppingListWeeklyAdProjection
import javax.inject.Inject

/**
 * Where the list screens lead out of the list: the other features' screens.
 */
class ShoppingListOutwardNavigatorImpl @Inject constructor(
    private val purchaseHistoryEntryPoint: PurchaseHistoryEntryPoint,
) : ShoppingListOutwardNavigator {

    override fun startCart(context: Context) {
        context.startActivity(CartActivity.buildIntent(context))
    }

    override fun startHomeActivity(context: Context) {
        context.startActivity(HomeActivity.buildHomeActivityIntent(context))
    }

    override fun startPastPurchasesFlow(context: Context) {
        context.startActivity(purchaseHistoryEntryPoint.intentForPurchaseHistory(context))
    }

    /** The app has no weekly ad item page of its own; the weekly ad is reached from home. */
    override fun startWeeklyAdItemDetailFlow(
        context: Context,
        shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection
    ) = startHomeActivity(context)

    /** The sale items the empty list shows have no page of their own; they are reached from home. */
    override fun viewAllItems(context: Context) = startHomeActivity(context)

    override fun startCouponDetailFlow(context: Context, couponId: String) {
        context.startActivity(CouponActivity.build(context).putExtra(CouponActivity.EXTRA_COUPON_ID, couponId))
    }

    /** A product without a UPC has no page, so nothing opens. */
    override fun startProductDetailsFlow(context: Context, upc: String?, productPosition: Int) {
        upc ?: return
        context.startActivity(ProductDetailsActivity.build(context, ProductDetailsPageConfiguration.Generic(upc, null)))
    }

    override fun startAuthenticationFlow(context: Context, breadCrumb: Class<*>, titleRes: Int) =
        startAuthenticationFlow(context, breadCrumb)

    override fun startAuthenticationFlow(context: Context, breadCrumb: Class<*>) {
        context.startActivity(AuthenticationActivity.buildIntent(context, breadCrumb.name))
    }

    /** As B2CAccountRegistration.buildIntent, the account is created from the sign-in page. */
    override fun startRegistrationFlow(context: Context) {
        context.startActivity(AuthenticationActivity.buildIntent(context))
    }
}
