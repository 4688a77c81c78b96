/*
 * One shared navigation source object, used by every Text asset for analytics.
 */
package com.taltelin.amp.assets.text

import com.taltelin.amp.analytics.AnalyticsNavigationSource

internal object TextAnalyticsNavigationSource : AnalyticsNavigationSource("text asset")
