package com.taltelin.mobile.analytics.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * A scope interface to query necessary data for analytics tracking that uses the usage analytics
 * enums [AnalyticsPageName] and [ComponentName].
 */
interface AnalyticsPageScope {
    /**
     * Implementers supply both values; tracking reads them as the page and component names.
     */
    val pageName: AnalyticsPageName
    val componentName: ComponentName
}
