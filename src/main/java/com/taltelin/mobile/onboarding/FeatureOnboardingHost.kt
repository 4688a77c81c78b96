package com.taltelin.mobile.onboarding

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * This interface is used to indicate to a parent fragment or activity that a visual onboarding
 * feature (which may take action or dismissed) is currently running.
 *
 * Implementing a listener can be used to determine the dismissal or action taken
 * upon the onboarding feature.
 *
 * @see WithAnalytics optional child interface for a visual feature if analytics events are needed.
 */
interface FeatureOnboardingHost {
    /**
     * This is a var so the host can swap in its handler after creation. The feature reports each
     * action through it.
     */
    var listener: (FeatureOnboardingAction) -> Unit

    /**
     * Hosts that implement this supply the page names that actions pass to
     * createFeatureOnboardingEvent.
     */
    interface WithAnalytics : FeatureOnboardingHost {
        val appPageName: AppPageName

        val pageName: AnalyticsPageName
    }
}
