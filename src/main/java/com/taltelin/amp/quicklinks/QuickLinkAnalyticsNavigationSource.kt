package com.taltelin.amp.quicklinks

import com.taltelin.amp.analytics.AnalyticsNavigationSource

/**
 * An instance of [AnalyticsNavigationSource] that quicklinks use when sending analytics events.
 */
object QuickLinkAnalyticsNavigationSource : AnalyticsNavigationSource("quicklink")
