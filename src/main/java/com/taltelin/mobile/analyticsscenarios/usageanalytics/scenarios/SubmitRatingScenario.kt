/*
 * Models one rating-submission analytics event. The constructor takes typed inputs, and the body
 * derives values from them along with a fixed schema version and a fixed usage context. Each is
 * exposed through @JvmField as a plain Java field. The derived properties are computed once at
 * construction, and copy() runs the constructor again, so they always match the constructor
 * arguments.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

data class SubmitRatingScenario(
    val complaintReason: ComplaintReason,
    @JvmField val pageName: AnalyticsPageName,
    val toolValue: SubmitRatingToolValue,
    val componentName: ComponentName,
    @JvmField val haveSubs: Boolean,
    @JvmField val reviewDetails: Boolean,
    @JvmField val reviewTitle: Boolean,
    val surveyName: SubmitRatingSurveyName
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("2.0.1")
    @JvmField
    val complaint = complaintReason.value
    @JvmField
    val component = componentName.value
    @JvmField
    val usage = UsageContext.SubmitRating
    /**
     * For example, Stars3 yields the string "3 stars".
     */
    @JvmField
    val tool = toolValue.value
    @JvmField
    val survey = surveyName.value
}
