/*
 * Declares a singleton analytics navigation source built with the "listitem" value.
 */
package com.taltelin.amp.listitem

import com.taltelin.amp.analytics.AnalyticsNavigationSource

object ListItemAnalyticsNavigationSource : AnalyticsNavigationSource("listitem")
