package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.analytics.model.AnalyticsPageScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotUsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent

/** A page that shows espots: the names its espot clicks and impressions are recorded under. */
interface AnalyticsScopeWithEspots : AnalyticsPageScope {
    val espotComponent: EspotComponent
    val espotUsageContext: EspotUsageContext
    val makeAGoodImpressionComponent: MakeAGoodImpressionComponent
}
