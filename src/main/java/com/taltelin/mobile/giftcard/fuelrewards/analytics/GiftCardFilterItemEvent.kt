/*
 * Defines a telemetry event for a filter interaction that yields two analytics records from the
 * same filter choices and options: a behavioral FilterItems record and a FilterItemsScenario
 * record. The sealed parent has a single subtype, FilterItemEvent, which takes the two lists, both
 * page names and the component as constructor values. Both records fix checkbox design, Selected
 * application, a count of 1 and a not-applicable source, so only the lists, pages and component
 * differ between events.
 */
package com.taltelin.mobile.giftcard.fuelrewards.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.LegacyFilter
import com.taltelin.analytics.scenarios.FilterItems
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterItemsScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * This event will be used to send filter item click event using telemetry request.
 */
sealed class GiftCardFilterItemEvent : Event {

    /**
     * Filter item analytics event for behavioral and scenario analytics using telemetry.
     */
    data class FilterItemEvent(
        val filterChoices: List<String>,
        val filterOptions: List<String>,
        val analyticsPageName: AnalyticsPageName,
        val appPageName: AppPageName,
        val componentName: ComponentName
    ) : GiftCardFilterItemEvent() {

        /**
         * The list is built when the object is constructed, and the two lambdas capture the
         * constructor values. Because facets sits in the class body, data-class equality and
         * hashing use only the five constructor parameters, while copy() runs the constructor
         * again and builds a fresh facets list from the new values.
         */
        override val facets: List<Facet> =
            listOf(
                BehavioralAnalyticsFacet {
                    // The behavioral record uses componentName.value as a plain target and the
                    // AppPageName page. Its count is the Long 1L, and the record is classified as
                    // highly private linked personal information.
                    FilterItems(
                        target = componentName.value,
                        appPageName = appPageName,
                        legacyFilter = LegacyFilter(
                            filterChoices,
                            filterOptions,
                            LegacyFilter.FilterDesign.CheckBox,
                            LegacyFilter.FilterApplication.Selected,
                            1L,
                            LegacyFilter.FilterDesign.NotApplicable.value,
                            LegacyFilter.FilterSource.NotApplicable
                        ),
                        transformFiltersFacet = null,
                        dataClassification = FilterItems.DataClassification
                            .HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The scenario record takes the ComponentName object itself and the
                    // AnalyticsPageName page, with the count passed as the Int 1. It sets no data
                    // classification.
                    FilterItemsScenario(
                        pageName = analyticsPageName,
                        componentName = componentName,
                        filters = AnalyticsObject.LegacyFilter(
                            filterChoices,
                            filterOptions,
                            AnalyticsObject.FilterDesign.CheckBox,
                            AnalyticsObject.FilterApplication.Selected,
                            1,
                            AnalyticsObject.FilterSourceType.NotApplicable.value,
                            AnalyticsObject.FilterSourceType.NotApplicable
                        ),
                        transformFiltersFacet = null
                    )
                }
            )
    }
}
