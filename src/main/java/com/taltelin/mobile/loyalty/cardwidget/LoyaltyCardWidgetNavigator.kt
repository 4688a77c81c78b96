package com.taltelin.mobile.loyalty.cardwidget

import android.app.PendingIntent
import android.content.Context

/**
 * <code>LoyaltyCardWidgetNavigator</code> provides navigation events triggered at the widget level.
 */
interface LoyaltyCardWidgetNavigator {

    /**
     * @return <code>PendingIntent</code> to the Barcode screen.
     */
    fun goToBarcodeActivity(context: Context, barcodeData: String): PendingIntent

    /**
     * @return <code>PendingIntent</code> to the Sign In screen.
     */
    fun goToSignInActivity(context: Context): PendingIntent
}
