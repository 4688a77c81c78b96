/*
 * Records telemetry for errors from updating the Snap amount: each method builds one event from an
 * error description and response details and hands it to the telemeter. Both methods turn the
 * StringResult into text with the injected Context, and neither records anything while the
 * checkout has no type.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class UpdateSnapAmountAnalyticsManager @Inject constructor(
    private val context: Context,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {
    fun fireErrorAnalytics(
        errorDescription: StringResult,
        endpoint: String,
        responseCode: Int? = null,
        correlationId: String? = null
    ) {
        // A null checkout type drops the event without any signal, so callers cannot tell whether
        // it was recorded.
        checkout.nullableCheckoutType?.let { checkoutType ->
            telemeter.record(
                SnapUpdateAmountAnalyticEvents.CustomerFacingServiceErrorEvent(
                    checkoutType = checkoutType,
                    errorDescription = errorDescription.asString(context),
                    endpoint = endpoint,
                    responseCode = responseCode ?: -1,
                    correlationId = correlationId
                )
            )
        }
    }

    fun fireUserConstraintErrorAnalytics(
        errorDescription: StringResult,
        responseCode: Int = -1
    ) {
        checkout.nullableCheckoutType?.let { checkoutType ->
            telemeter.record(
                SnapUpdateAmountAnalyticEvents.UserConstraintErrorEvent(
                    responseCode.toString(),
                    errorDescription.asString(context),
                    checkoutType
                )
            )
        }
    }
}
