/*
 * Extends AnalyticsScope with one required String property, videoEventComponentName, for
 * implementers to supply.
 */
package com.taltelin.analytics.scopes

interface AnalyticsScopeWithVideoEvent : AnalyticsScope {
    val videoEventComponentName: String
}
