/*
 * Names the analytics navigation source for header assets as "header".
 */
package com.taltelin.amp.header

import com.taltelin.amp.analytics.AnalyticsNavigationSource

public object HeaderAnalyticsNavigationSource: AnalyticsNavigationSource("header")
