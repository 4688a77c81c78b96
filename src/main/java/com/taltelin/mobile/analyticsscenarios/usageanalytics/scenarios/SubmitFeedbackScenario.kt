/*
 * Records submitted feedback as a Scenario. messageTags, which may be empty or hold nulls, and
 * componentName are required, while page and feedback are untyped and optional.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "submit feedback".
 */
data class SubmitFeedbackScenario(
    @JvmField val page: Any? = null,
    @JvmField val messageTags: List<Any?>,
    @JvmField val feedback: Any? = null,
    @JvmField val componentName: SubmitFeedbackComponentName
) : Scenario {
    // Left out of the generated copy and equals.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
