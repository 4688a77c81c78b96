/*
 * Implements the checkout navigation helper by returning intents for home, cart, coupons, purchase
 * history and card management, but never starts an activity itself, so callers must launch the
 * returned intent. Most intents come from static builders on the target activities. Purchase
 * history is the exception and is delegated to the injected entry point.
 */
package com.taltelin.mobile.checkout

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.cart.ui.CartActivity
import com.taltelin.mobile.checkout.navigation.CheckoutNavigationHelper
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.PurchaseHistoryEntryPoint
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import javax.inject.Inject

/**
 * Builds intents for navigating from checkout to other screens.
 */
class CheckoutNavigationHelperImpl @Inject constructor(
    val purchaseHistoryEntryPoint: PurchaseHistoryEntryPoint
) : CheckoutNavigationHelper {
    override fun intentForHome(context: Context): Intent {
        return HomeActivity.buildHomeActivityIntent(context)
    }

    override fun intentForCart(
        context: Context,
        viewCartComponent: ViewCartComponent?,
        pageName: AnalyticsPageName?
    ): Intent {
        // Both viewCartComponent and pageName may be null and are forwarded unchanged, with
        // pageName passed as perviousPage.
        return CartActivity.buildIntent(
            context = context,
            viewCartComponent = viewCartComponent,
            perviousPage = pageName
        )
    }

    override fun intentForCoupon(context: Context): Intent {
        return CouponActivity.build(context)
    }

    /**
     * Delegates to the injected entry point, which is the only dependency this class holds.
     */
    override fun intentForPurchaseHistory(context: Context): Intent {
        return purchaseHistoryEntryPoint.intentForPurchaseHistory(context)
    }

    override fun intentForCardManagement(
        context: Context,
        cardId: String?,
        modalityType: ModalityType,
        showEbt: Boolean
    ): Intent {
        // Builds a select-card intent with false as the first positional argument and with a
        // no-card option and PayPal footer link always included. The cardId, the modality type and
        // the EBT flag come from the caller.
        return CardManagementActivity.Args.toSelectCard(
            false,
            allowNoCardOption = true,
            modalityType = modalityType,
            includePaypalFooterLink = true,
            showEbt = showEbt,
            cardId = cardId
        ).intent(context)
    }
}
