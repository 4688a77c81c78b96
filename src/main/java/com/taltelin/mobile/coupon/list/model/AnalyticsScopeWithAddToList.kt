package com.taltelin.mobile.coupon.list.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName

/**
 * The screen an add-to-list record comes from: its component and page names in both analytics
 * versions.
 */
interface AnalyticsScopeWithAddToList {
    val addToListComponentName: AddToListComponentName
    val pageName: AnalyticsPageName
    val componentName: ComponentName
    val appPageName: AppPageName
}
