package com.taltelin.mobile.pdp.navigation

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.authentication.analytics.AuthComponentType
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.deeplink.ModernDeepLinkLaunchHandler
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.pdp.impl.navigation.PdpNavigationHelper
import com.taltelin.mobile.shoppinglist.ShoppingListEntryPoint
import javax.inject.Inject

/**
 * Implementation of PDP Navigation
 *
 * this class will defer the navigation to different modules
 * and will be provided to pdp through dagger.
 *
 * PDP will call [PdpNavigationHelper]
 */
internal class PdpNavigationHelperImpl @Inject constructor(
    private val shoppingListEntryPoint: ShoppingListEntryPoint,
    private val deepLinkLaunchHandler: ModernDeepLinkLaunchHandler
) : PdpNavigationHelper {

    /**
     * Starts navigation directly, whereas the other navigate methods only build an Intent that the
     * caller must launch.
     */
    override fun navigateToShoppingList(context: Context) {
        shoppingListEntryPoint.startShoppingList(
            context,
            false,
            true,
            false
        )
    }

    override fun navigateToCouponDetails(context: Context, coupon: Coupon): Intent {
        return CouponActivity.buildForDetails(context, coupon)
    }

    override fun navigateToCouponList(context: Context, couponIds: List<String>): Intent {
        return CouponActivity.buildForCouponList(context, couponIds)
    }

    override fun navigateToSignIn(context: Context): Intent {
        // Together the two flags make an existing AuthenticationActivity in the task receive this
        // Intent through onNewIntent instead of being finished and recreated.
        return AuthenticationActivity.buildIntent(
            context = context,
            authComponentName = AuthComponentType.PRODUCT_DETAIL
        ).apply {
            // If an AuthenticationActivity is already on top, reuse it instead of creating another one.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Clear other Activities above AuthenticationActivity on the back stack
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    override fun deepLinkLauncher(context: Context, url: String) {
        // The url is passed to the handler unchanged.
        deepLinkLaunchHandler.launch(context, url)
    }
}
