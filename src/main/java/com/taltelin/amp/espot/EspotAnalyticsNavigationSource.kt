/*
 * Names the espot navigation source for analytics as "espot".
 */
package com.taltelin.amp.espot

import com.taltelin.amp.analytics.AnalyticsNavigationSource

internal object EspotAnalyticsNavigationSource :
    AnalyticsNavigationSource("espot")
