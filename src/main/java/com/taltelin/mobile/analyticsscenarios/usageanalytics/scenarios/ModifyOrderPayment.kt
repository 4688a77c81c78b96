package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The modify order payment attributes of a legacy usage analytics scenario.
 */
data class ModifyOrderPayment(
    @JvmField val method: ModifyOrderPaymentMethod,
    @JvmField val value1: Any? = null,
    @JvmField val value: Any? = null
)
