package com.taltelin.analytics.scopes

/**
 * Where in the app a record is taken; the AnalyticsScopeWith* interfaces add what each scenario
 * needs from it.
 */
interface AnalyticsScope
