package com.taltelin.mobile.onboarding

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.telemetry.Event

/**
 * This interface is used to trigger actions in the onboarding host.
 *
 * @see WithAnalytics optional interface for a visual feature if analytics events are needed.
 */
interface FeatureOnboardingAction {
    /**
     * If true, the host should close the onboarding flow after handling this action.
     */
    val closeOnboarding: Boolean

    /**
     * For actions that also report analytics. The host supplies the page names it exposes through
     * FeatureOnboardingHost.WithAnalytics.
     */
    interface WithAnalytics : FeatureOnboardingAction {
        fun createFeatureOnboardingEvent(
            appPageName: AppPageName,
            pageName: AnalyticsPageName
        ): Event
    }
}
