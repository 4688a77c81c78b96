package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The submit order payments attributes of a legacy usage analytics scenario.
 */
data class SubmitOrderPayments(
    @JvmField val paymentMethodType: AnalyticsObject.PaymentMethod,
    @JvmField val amount: Any? = null
)
