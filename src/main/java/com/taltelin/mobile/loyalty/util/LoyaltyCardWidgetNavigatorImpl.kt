package com.taltelin.mobile.loyalty.util

import android.app.PendingIntent
import android.content.Context
import com.taltelin.mobile.authentication.action.AuthNavigator
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loyalty.cardwidget.LoyaltyCardWidgetNavigator
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import javax.inject.Inject

/**
 * This class is responsible for handling navigation of the [LoyaltyCardWidget] when a user
 * clicks on the widget.
 */
class LoyaltyCardWidgetNavigatorImpl @Inject constructor(
    private val authNavigator: AuthNavigator,
) : LoyaltyCardWidgetNavigator {

    /** @see LoyaltyCardWidgetNavigator.goToBarcodeActivity */
    override fun goToBarcodeActivity(context: Context, barcodeData: String): PendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            BannerLoyaltyCardActivity.buildIntent(context, barcodeData),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /** @see LoyaltyCardWidgetNavigator.goToSignInActivity */
    override fun goToSignInActivity(context: Context): PendingIntent =
        PendingIntent.getActivity(
            context,
            0,
            authNavigator.openSignInPage(context, HomeActivity::class.java.name),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
}
