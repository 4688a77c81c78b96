/*
 * Reports a change to the push notification preference as an analytics event. The single
 * constructor flag feeds both a plain `UpdatePreferences` payload and a typed
 * `UpdatePreferencesScenario`, so both record the same enabled state. The page and component are
 * fixed to the push notification screen.
 */
package com.taltelin.mobile.onboarding.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.UpdatePreferences
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * `isPreferenceEnabled` is a constructor parameter, not a property, so callers cannot read it
 * back; only the facet lambdas below use it.
 */
class UpdatePreferencesEvent(
    isPreferenceEnabled: Boolean
) : Event {

    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet {
            // Only `biPushNotifPref` varies between instances; passing false gives biPushNotifPref
            // = false with the same breadcrumb, page and component.
            UpdatePreferences(
                breadcrumb = "push preferences",
                pageName = AppPageName.AccountPushNotificationPreferences,
                componentName = UpdatePreferences.ComponentName.PushNotificationModal,
                biPushNotifPref = isPreferenceEnabled,
                dataClassification = UpdatePreferences.DataClassification.HighlyPrivateLinkedPersonalInformation
            )
        },
        BehavioralAnalyticsFacet.Scenario {
            // This is the typed counterpart of the payload above, and it reports the same flag as
            // `isPreferenceSelected` inside `PushPreferences`.
            UpdatePreferencesScenario(
                componentName = UpdatePreferencesComponent.PushNotificationModal,
                pageName = AnalyticsPageName.Account.PushNotificationPreferences,
                preferences = AnalyticsObject.AccountSection.PushPreferences(
                    isPreferenceSelected = isPreferenceEnabled
                )
            )
        }
    )
}
