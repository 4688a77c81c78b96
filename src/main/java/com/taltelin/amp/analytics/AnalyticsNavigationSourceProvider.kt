package com.taltelin.amp.analytics

/**
 * **AnalyticsNavigationSourceProvider** provides an [AnalyticsNavigationSource]
 *
 * @property analyticsNavigationSource describes how a user got to the desired content
 */
interface AnalyticsNavigationSourceProvider {
    /**
     * Callers can't set this, but an implementing getter may return a different value each read.
     */
    val analyticsNavigationSource: AnalyticsNavigationSource
}
