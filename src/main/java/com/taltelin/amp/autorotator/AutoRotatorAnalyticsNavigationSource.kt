/*
 * Names the analytics navigation source that AutoRotator reports as "autorotator".
 */
package com.taltelin.amp.autorotator

import com.taltelin.amp.analytics.AnalyticsNavigationSource

object AutoRotatorAnalyticsNavigationSource : AnalyticsNavigationSource("autorotator")
