/*
 * Extends AnalyticsScope with one required property, rxShowHiddenComponentName, typed
 * RxShowHidden.ComponentName.
 */
package com.taltelin.analytics.scopes

import com.taltelin.analytics.scenarios.RxShowHidden

interface AnalyticsScopeWithRxShowHidden : AnalyticsScope {
    val rxShowHiddenComponentName: RxShowHidden.ComponentName
}
