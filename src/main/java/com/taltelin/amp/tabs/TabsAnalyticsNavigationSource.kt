/*
 * Singleton navigation source for analytics, built with the string "tabs".
 */
package com.taltelin.amp.tabs

import com.taltelin.amp.analytics.AnalyticsNavigationSource

object TabsAnalyticsNavigationSource : AnalyticsNavigationSource("tabs")
