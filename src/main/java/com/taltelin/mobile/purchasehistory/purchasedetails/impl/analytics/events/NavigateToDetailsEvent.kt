/*
 * Describes the analytics event for one tap on the "okay got it" button in the unavailable-items
 * view shown after an add-all on an order, as a single stateless object. Its facets report that
 * navigation in a legacy scenario form and a newer behavioral form. Both forms are built from the
 * same usage-context text.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * NavigateToDetailsEvent is for when the user taps the "okay got it" button.
 */
public object NavigateToDetailsEvent : Event {
    /**
     * Both facets share this text: the newer facet uses it directly and the legacy facet gets it
     * wrapped in legacyUsageContext, so changing it changes both.
     */
    public const val usageContext: String = "okay got it"
    public val legacyUsageContext: UsageContext.Custom = UsageContext.Custom(usageContext)

    /**
     * This is a getter, so a new list and new facet objects are built on every read, unlike the
     * data-class events that build theirs once.
     */
    override val facets: List<Facet>
        get() = listOf(
            BehavioralAnalyticsFacet.Scenario {
                // Marks this navigation as staying inside the app.
                StartNavigateScenario(
                    AnalyticsPageName.OrderHistory.UnavailableItemsAfterAddAllEvent,
                    ComponentName.UnavailableItems,
                    legacyUsageContext,
                    StartNavigateExitApp.IsNotLeavingApp,
                )
            },
            BehavioralAnalyticsFacet {
                // Passes the string value of the same UnavailableItems component that the legacy
                // facet passes as an object, so both facets name the same component.
                StartNavigate(
                    componentName = ComponentName.UnavailableItems.value,
                    usageContext = usageContext,
                    pageName = AppPageName.MypurchasesPastOrderdetailsSelectAnItem,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
                )
            },
        )
}
