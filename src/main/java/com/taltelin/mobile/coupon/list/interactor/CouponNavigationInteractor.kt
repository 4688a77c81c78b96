package com.taltelin.mobile.coupon.list.interactor

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.onboarding.view.push.PushNotificationsOnboardingActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.pdp.ProductDetailsEntryPoint
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import javax.inject.Inject

/**
 * Where a coupon list leads: a coupon's details, a product's page, the coupon list, sign-in, or
 * the push-notification opt-in.
 * No screen lists only cash back deals or registers a card: cash back opens the coupon list, and
 * a card is registered through sign-in.
 */
class CouponNavigationInteractor @Inject constructor(
    private val productDetailsEntryPoint: ProductDetailsEntryPoint,
    private val authNavigator: AuthNavigator
) {
    /** What opens [destination] from the list's screen. */
    fun navigationAction(destination: CouponNavigationDestination): (Fragment, Activity?, Context?) -> Unit =
        { _, _, context ->
            context?.startActivity(
                when (destination) {
                    is CouponNavigationDestination.CouponDetailPage ->
                        CouponActivity.build(context).putExtra(CouponActivity.EXTRA_COUPON_ID, destination.coupon.id)
                    is CouponNavigationDestination.ProductDetailPage -> productDetailsEntryPoint.getPdpIntent(
                        context,
                        ProductDetailsPageConfiguration.Generic(destination.product.upc, null)
                    )
                    is CouponNavigationDestination.CouponsSection,
                    CouponNavigationDestination.CashBackSection -> CouponActivity.build(context)
                    CouponNavigationDestination.SignIn,
                    CouponNavigationDestination.RegisterCard -> authNavigator.openSignInPage(context)
                    CouponNavigationDestination.PushNotificationsOnboarding -> PushNotificationsOnboardingActivity.create(context)
                }
            )
        }
}
