/*
 * Extends AnalyticsScope with one required property, rxRemoveScriptComponentName, typed
 * RxRemoveScript.ComponentName.
 */
package com.taltelin.analytics.scopes

import com.taltelin.analytics.scenarios.RxRemoveScript

interface AnalyticsScopeWithRxRemoveScript : AnalyticsScope {
    val rxRemoveScriptComponentName: RxRemoveScript.ComponentName
}
