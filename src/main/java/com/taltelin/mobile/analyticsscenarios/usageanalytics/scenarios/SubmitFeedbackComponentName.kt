package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The submit feedback component name values of legacy usage analytics.
 */
sealed class SubmitFeedbackComponentName(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object RefundRequestSubmitted : SubmitFeedbackComponentName(ComponentName.RefundRequestSubmitted)
}
