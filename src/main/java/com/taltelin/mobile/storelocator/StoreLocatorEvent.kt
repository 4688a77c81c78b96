/*
 * Defines the telemetry events raised by the store locator screens. Each subclass builds a
 * two-entry facets list when it is constructed: a BehavioralAnalyticsFacet that wraps a legacy
 * scenario object, and a BehavioralAnalyticsFacet.Scenario that wraps the newer scenario type.
 * Both entries are fed from the same constructor values. The companion holds the list/map
 * usage-context strings and the phone formatter that the variants share.
 */
package com.taltelin.mobile.storelocator

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.LegacyFilter
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.scenarios.FilterAndSort
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.ViewStoreDetails
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FilterAndSortScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Sealed, so the five variants below are the only StoreLocatorEvent types, and a `when` over them
 * can be exhaustive.
 */
sealed class StoreLocatorEvent : Event {
    /**
     * listView chooses between the "list view" and "map view" contexts. The same choice goes to
     * both facets, and the page is always StorelocatorStores.
     */
    data class LocatorViewEvent(
        val listView: Boolean
    ) : StoreLocatorEvent() {
        /**
         * facets is a body property, not a constructor parameter, so the data-class equals,
         * hashCode and copy ignore it. A copy rebuilds the list from the copied values.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    ComponentName.StoreLocator.value,
                    if (listView) listViewContext else mapViewContext,
                    pageName = AppPageName.StorelocatorStores,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    AppPageName.StorelocatorStores.getAnalyticsPageName(),
                    ComponentName.StoreLocator,
                    UsageContext.Custom(if (listView) listViewContext else mapViewContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            }
        )
    }

    /**
     * itemIndex defaults to 0 and storeFilter to null, so a caller needs only the store number.
     * The page is fixed to StorelocatorStores.
     */
    data class ViewStoreDetailsEvent(
        val itemIndex: Long = 0L,
        val storeNumber: String,
        val storeFilter: String? = null
    ) : StoreLocatorEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                ViewStoreDetails(
                    ViewStoreDetails.ComponentName.StoreLocator,
                    storeNumber,
                    itemIndex,
                    storeFilter,
                    pageName = AppPageName.StorelocatorStores,
                    dataClassification = ViewStoreDetails.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The newer scenario takes the position as an Int, so the Long index is narrowed
                // with toInt here. The legacy entry above keeps the Long.
                ViewStoreDetailsScenario(
                    AppPageName.StorelocatorStores.getAnalyticsPageName(),
                    ViewStoreDetailsComponent.StoreLocator,
                    itemIndex.toInt(),
                    storeNumber,
                    storeFilter
                )
            }
        )
    }

    /**
     * Works like LocatorViewEvent, but the component, page and free-text usage context come from
     * the caller instead of being fixed. The usage context is wrapped in UsageContext.Custom for
     * the newer scenario.
     */
    data class StartNavigateEvent(
        val componentName: ComponentName,
        val pageName: AppPageName,
        val usageContext: String
    ) : StoreLocatorEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName.value,
                    usageContext,
                    pageName = pageName,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    pageName.getAnalyticsPageName(),
                    componentName,
                    UsageContext.Custom(usageContext),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            }
        )
    }

    /**
     * Both facets report the phone number after formatPhoneNumber. For example, "555.123.4567" is
     * reported as "(555) 123-4567" in each of them.
     */
    data class ClickToCallAnalytics(
        val componentName: ComponentName,
        val pageName: AppPageName,
        val phoneNumber: String
    ) : StoreLocatorEvent() {
        /**
         * formatPhoneNumber runs once for each facet. Each call gets the same input, so both
         * entries carry identical text.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                ClickToCall(
                    componentName.value,
                    pageName,
                    formatPhoneNumber(phoneNumber),
                    ClickToCall.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                ClickToCallScenario(
                    componentName,
                    pageName.getAnalyticsPageName(),
                    formatPhoneNumber(phoneNumber)
                )
            }
        )
    }

    /**
     * fromFilterPage picks the page. True reports StorelocatorFilterStores and false reports
     * StorelocatorStores. filterOptions and filterChoices are passed through unchanged.
     */
    data class StoreFilterEvent(
        val fromFilterPage: Boolean,
        val filterOptions: List<String>,
        val filterChoices: List<String>
    ) : StoreLocatorEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The legacy facet takes the AppPageName value itself. The scenario block below
                // repeats the same choice but passes the getAnalyticsPageName() result.
                val pageName = if (fromFilterPage) {
                    AppPageName.StorelocatorFilterStores
                } else {
                    AppPageName.StorelocatorStores
                }
                FilterAndSort(
                    FilterAndSort.ComponentName.StoreLocator,
                    pageName,
                    LegacyFilter(
                        filterChoices = this@StoreFilterEvent.filterChoices,
                        filterOptions = this@StoreFilterEvent.filterOptions,
                        filterDesign = LegacyFilter.FilterDesign.CheckBox,
                        filterApplication = LegacyFilter.FilterApplication.Selected,
                        numberOfFilters = filterChoices.size.toLong(),
                        filterText = LegacyFilter.FilterDesign.NotApplicable.value,
                        filterSource = LegacyFilter.FilterSource.NotApplicable
                    ),
                    dataClassification = FilterAndSort.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                val pageName = if (fromFilterPage) {
                    AppPageName.StorelocatorFilterStores.getAnalyticsPageName()
                } else {
                    AppPageName.StorelocatorStores.getAnalyticsPageName()
                }
                FilterAndSortScenario(
                    ComponentName.StoreLocator,
                    pageName,
                    AnalyticsObject.LegacyFilter(
                        filterChoices = this@StoreFilterEvent.filterChoices,
                        filterOptions = this@StoreFilterEvent.filterOptions,
                        filterDesign = AnalyticsObject.FilterDesign.CheckBox,
                        filterApplication = AnalyticsObject.FilterApplication.Selected,
                        filterCount = filterChoices.size,
                        filterSourceValue = AnalyticsObject.FilterDesign.NotApplicable.value,
                        filterSourceType = AnalyticsObject.FilterSourceType.NotApplicable
                    )
                )
            }
        )
    }

    companion object {
        /**
         * These are the only two usage contexts LocatorViewEvent can send. They are private, so
         * other events pass their own strings.
         */
        private const val listViewContext = "list view"
        private const val mapViewContext = "map view"

        // Strips non-digits and formats 10-, 11- and 12-digit numbers; other lengths are returned as digits only.
        fun formatPhoneNumber(phoneNumber: String): String {
            // The \D+ pattern removes every run of non-digits. "+1 (555) 123-4567" becomes
            // "15551234567", and input with no digits becomes "".
            val unformattedNumber = phoneNumber.replace("\\D+".toRegex(), "")
            return when (unformattedNumber.count()) {
                // With 10 digits the result is area code, exchange and line. "5551234567" becomes
                // "(555) 123-4567".
                10 -> """(${unformattedNumber.sub(0, 3)}) ${unformattedNumber.sub(
                    3,
                    6
                )}-${unformattedNumber.sub(6)}"""
                // With 11 digits the first digit is a one-digit country code. "15551234567"
                // becomes "+1 (555) 123-4567".
                11 -> """+${unformattedNumber[0]} (${unformattedNumber.sub(
                    1,
                    4
                )}) ${unformattedNumber.sub(
                    4,
                    7
                )}-${unformattedNumber.sub(7)}"""
                // With 12 digits the first two digits are the country code. "445551234567" becomes
                // "+44 (555) 123-4567".
                12 -> """+${unformattedNumber.sub(
                    0,
                    2
                )} (${unformattedNumber.sub(
                    2,
                    5
                )}) ${unformattedNumber.sub(5, 8)}-${unformattedNumber.sub(8)}"""
                else -> unformattedNumber
            }
        }

        /**
         * The when branch has already fixed the string length, so every index passed here is in
         * range and substring cannot throw.
         */
        private fun String.sub(start: Int, end: Int): String {
            return this.substring(startIndex = start, endIndex = end)
        }

        private fun String.sub(start: Int): String {
            return this.substring(startIndex = start)
        }
    }
}
