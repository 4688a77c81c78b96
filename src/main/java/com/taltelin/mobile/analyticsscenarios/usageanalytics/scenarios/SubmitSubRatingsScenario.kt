/*
 * Models one sub-ratings analytics event. The constructor takes the counts of subs, thumbs-down
 * and thumbs-up, plus the component, survey and page names. The body derives @JvmField properties
 * from them, along with a fixed schema version and a fixed usage context. The counts are wrapped
 * as given, with no check on range.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

data class SubmitSubRatingsScenario(
    val componentName: ComponentName,
    val numberOfSubs: Int,
    val numberThumbsDown: Double,
    val numberThumbsUp: Double,
    val surveyName: SubmitSubRatingSurveyName,
    @JvmField val pageName: AnalyticsPageName
) : Scenario {
    /**
     * Version 1.0.0, kept separate from the 2.0.1 used by SubmitRatingScenario.
     */
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
    @JvmField
    val component = componentName.value
    /**
     * The subs count is an Int, while both thumbs counts are Double, so a caller passes three
     * thumbs-up as 3.0.
     */
    @JvmField
    val subs = AnalyticsKey.NumberOfSubs(numberOfSubs)
    @JvmField
    val thumbsDown = AnalyticsKey.NumberThumbsDown(numberThumbsDown)
    @JvmField
    val thumbsUp = AnalyticsKey.NumberThumbsUp(numberThumbsUp)
    @JvmField
    val usage = UsageContext.SubmitSubRatings
    @JvmField
    val survey = surveyName.value
}
