/*
 * Turns a displayed onboarding alert message into a SnapOnBoardingAlert event and records it
 * through the injected Telemeter, tagged with the current checkout type.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.snaponboarding

import android.content.Context
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

class SnapOnBoardingAnalyticsManager @Inject constructor(
    private val context: Context,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {
    /**
     * Record snap onboarding shown event to telemeter
     */
    fun fireSnapOnBoardingShownAnalytics(
        alertMsg: StringResult
    ) {
        // Nothing is recorded when the checkout has no type. The component name is the message
        // resolved against context and lowercased, so "Snap Onboarding" becomes "snap onboarding".
        checkout.nullableCheckoutType?.run {
            telemeter.record(
                SnapOnBoardingAnalyticsEvents.SnapOnBoardingAlert(
                    this,
                    alertMsg.asString(context).lowercase()
                )
            )
        }
    }
}
