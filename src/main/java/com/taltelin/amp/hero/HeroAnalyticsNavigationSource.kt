package com.taltelin.amp.hero

import com.taltelin.amp.analytics.AnalyticsNavigationSource

/**
 * Hero associated navigationSource.
 */
internal object HeroAnalyticsNavigationSource : AnalyticsNavigationSource("hero")
