/*
 * Names the component a survey is taken from. Every member is a class carrying a required
 * AnalyticsObject.SurveyName and an optional untyped value. Because they are plain classes,
 * instances compare by identity, and equal arguments do not make equal components.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The take survey scenario component values of legacy usage analytics.
 */
sealed class TakeSurveyScenarioComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    class BoostLeaveFeedback(val surveyFeedback: Any? = null, val surveyName: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.Custom("boost leave feedback"))

    class OptupInsights(val surveyFeedback: Any? = null, val surveyName: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.OptupInsights)

    // Takes the same types in the same order as the two classes above, under the names value0 and
    // value1.
    class TaltelinPayComponent(val value0: Any? = null, val value1: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.Custom("taltelin pay component"))

    class OrderDetails(val value0: Any? = null, val value1: AnalyticsObject.SurveyName) : TakeSurveyScenarioComponent(ComponentName.OrderDetails)
}
