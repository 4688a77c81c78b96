/*
 * Turns pharmacy locator user actions into telemetry: each public fire method builds one subclass
 * of a sealed event type and passes it to the injected Telemeter's record. Every event reports the
 * same fixed description and a facets list of two entries: a BehavioralAnalyticsFacet wrapping a
 * scenario from the analytics scenarios package, and a BehavioralAnalyticsFacet.Scenario wrapping
 * the matching usage-analytics scenario type. Both entries are built from the same event fields,
 * so adding or changing a field usually means updating both builders. The class keeps no state
 * between calls beyond the telemeter.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.SelectStore
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.StoreSearch
import com.taltelin.analytics.scenarios.ViewStoreDetails
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewStoreDetailsScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet

import javax.inject.Inject

/**
 * Supplied through constructor injection; each fire method is one synchronous record call with no
 * return value, so callers need no ordering between them.
 */
class PharmacyLocatorAnalytics @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * Subclasses only add their own facets; the description string is shared by all of them.
     */
    sealed class PharmacyLocatorAnalyticEvent : Event {
        override val description: String
            get() = "Pharmacy Locator Analytics"

        data class InitAppEvent(
            val pageName: AppPageName
        ) : PharmacyLocatorAnalyticEvent() {
            /**
             * Declared with a getter, so a new two-element list is built on each read rather than
             * stored in the data class. The same pageName feeds both entries, converted by
             * getAnalyticsPageName for the usage-analytics scenario.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        PageView(
                            pageName = pageName,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        InitAppScenario(
                            pageName = pageName.getAnalyticsPageName()
                        )
                    }
                )
        }

        /**
         * A null searchTerm stands for a current-location search, as sent by
         * fireCurrentLocationPharmacySearch; a text search passes the query.
         */
        data class SearchStoreEvent(
            val searchTerm: String?
        ) : PharmacyLocatorAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Null and blank terms are treated differently here: null is replaced by
                        // the geolocation value, while a blank term such as "  " is sent as-is;
                        // emptySearch is true in both cases.
                        StoreSearch(
                            componentName = StoreSearch.ComponentName.PharmacyLocator,
                            page = AppPageName.MyprescriptionsPharmacyLocator,
                            searchTerm = searchTerm ?: AnalyticsObject.StoreSearchTerm.Geolocation.value,
                            emptySearch = searchTerm.isNullOrBlank(),
                            dataClassification = StoreSearch.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // term and emptySearch are both the isNullOrBlank result, so they always
                        // agree; for "aspirin" both are false, for null or "" both are true.
                        StoreSearchScenario(
                            component = AnalyticsPageName.Rx.PharmacyLocator,
                            componentName = StoreSearchComponentName.PharmacyLocator,
                            term = searchTerm.isNullOrBlank(),
                            value2 = if (searchTerm.isNullOrBlank()) {
                                AnalyticsObject.StoreSearchTerm.Geolocation
                            } else {
                                AnalyticsObject.StoreSearchTerm.SearchText(searchTerm)
                            },
                            emptySearch = searchTerm.isNullOrBlank()
                        )
                    }
                )
        }

        /**
         * Tracks opening a store's details from the list; analyticsPosition is widened to Long for
         * the first facet but passed as Int to the scenario.
         */
        data class ViewPharmacyStoreDetails(
            val analyticsPosition: Int,
            val storeId: String
        ) : PharmacyLocatorAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        ViewStoreDetails(
                            componentName = ViewStoreDetails.ComponentName.PharmacyLocator,
                            storeId = storeId,
                            analyticsPosition = analyticsPosition.toLong(),
                            page = AppPageName.MyprescriptionsPharmacyLocator,
                            dataClassification = ViewStoreDetails.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        ViewStoreDetailsScenario(
                            component = AnalyticsPageName.Rx.PharmacyLocator,
                            componentName = ViewStoreDetailsComponent.PharmacyLocator,
                            analyticsPosition = analyticsPosition,
                            storeId = storeId
                        )
                    }
                )
        }

        /**
         * Search term handling matches SearchStoreEvent, but the scenario uses
         * AnalyticsObject.SearchTerm rather than StoreSearchTerm, and the first facet's component
         * is the Stores name instead of the pharmacy locator.
         */
        data class SelectPharmacyStoreEvent(
            val searchTerm: String?,
            val analyticsPosition: Int,
            val storeId: String
        ) : PharmacyLocatorAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Takes the string value of ComponentName.Stores, whereas the scenario
                        // below takes the SelectStoreComponent enum-like value.
                        SelectStore(
                            componentName = ComponentName.Stores.value,
                            analyticsPosition = analyticsPosition.toLong(),
                            storeId = storeId,
                            searchTerm = searchTerm ?: AnalyticsObject.StoreSearchTerm.Geolocation.value,
                            page = AppPageName.MyprescriptionsPharmacyLocator,
                            dataClassification = SelectStore.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        SelectStoreScenario(
                            component = AnalyticsPageName.Rx.PharmacyLocator,
                            componentName = SelectStoreComponent.Stores,
                            analyticsPosition = analyticsPosition,
                            value3 = if (searchTerm.isNullOrBlank()) {
                                AnalyticsObject.SearchTerm.Geolocation
                            } else {
                                AnalyticsObject.SearchTerm.SearchText(searchTerm)
                            },
                            storeId = storeId
                        )
                    }
                )
        }

        /**
         * isFromDetails chooses the page and component for both entries: true gives
         * PharmacyDetails with the details page names, false gives PharmacyLocator with the list
         * page names.
         */
        data class CallPharmacyEvent(
            val isFromDetails: Boolean,
            val phoneNumber: String
        ) : PharmacyLocatorAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The component name is resolved first and then .value is read from
                        // whichever branch was taken, giving a string for this facet.
                        ClickToCall(
                            componentName = if (isFromDetails) {
                                ComponentName.PharmacyDetails
                            } else {
                                ComponentName.PharmacyLocator
                            }.value,
                            pageName = if (isFromDetails) {
                                AppPageName.MyprescriptionsPharmacyLocatorDetails
                            } else {
                                AppPageName.MyprescriptionsPharmacyLocator
                            },
                            phoneNumber = phoneNumber,
                            dataClassification = ClickToCall.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // This scenario takes the ComponentName object itself, not its string
                        // value.
                        ClickToCallScenario(
                            pageName = if (isFromDetails) {
                                AnalyticsPageName.Rx.PharmacyLocatorDetails
                            } else {
                                AnalyticsPageName.Rx.PharmacyLocator
                            },
                            componentName = if (isFromDetails) {
                                ComponentName.PharmacyDetails
                            } else {
                                ComponentName.PharmacyLocator
                            },
                            phoneNumber = phoneNumber
                        )
                    }
                )
        }

        /**
         * Always reported against the details page and component, since navigation to an address
         * is only recorded from there.
         */
        data class AddressNavigateEvent(
            val usageContext: String
        ) : PharmacyLocatorAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // usageContext is sent as a raw string here and wrapped in
                        // UsageContext.Custom for the scenario.
                        StartNavigate(
                            componentName = ComponentName.PharmacyDetails.value,
                            usageContext = usageContext,
                            pageName = AppPageName.MyprescriptionsPharmacyLocatorDetails,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PharmacyLocatorDetails,
                            componentName = ComponentName.PharmacyDetails,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }
    }

    /**
     * Page view for the pharmacy list screen.
     */
    fun firePharmacyLocatorInit() {
        telemeter.record(PharmacyLocatorAnalyticEvent.InitAppEvent(AppPageName.MyprescriptionsPharmacyLocator))
    }

    /**
     * Page view for the pharmacy details screen; same event type as the list, only the page name
     * differs.
     */
    fun firePharmacyLocatorDetailsInit() {
        telemeter.record(PharmacyLocatorAnalyticEvent.InitAppEvent(AppPageName.MyprescriptionsPharmacyLocatorDetails))
    }

    /**
     * Passes null so both facets report a geolocation search with emptySearch true.
     */
    fun fireCurrentLocationPharmacySearch() {
        telemeter.record(PharmacyLocatorAnalyticEvent.SearchStoreEvent(null))
    }

    /**
     * The query is passed unchanged; a blank query falls into the blank-term handling described on
     * SearchStoreEvent.
     */
    fun firePharmacySearch(searchQuery: String) {
        telemeter.record(PharmacyLocatorAnalyticEvent.SearchStoreEvent(searchQuery))
    }

    /**
     * Position and store id go straight into both facets of the details-view event.
     */
    fun fireSelectPharmacyForDetails(analyticsPosition: Int, storeId: String) {
        telemeter.record(PharmacyLocatorAnalyticEvent.ViewPharmacyStoreDetails(analyticsPosition, storeId))
    }

    /**
     * currentLocation takes priority over searchQuery: for example (true, "main st", 2, "123")
     * records searchTerm null, so both facets report Geolocation and the query is dropped.
     */
    fun fireSelectPharmacy(
        currentLocation: Boolean,
        searchQuery: String?,
        analyticsPosition: Int,
        storeId: String
    ) {
        telemeter.record(
            PharmacyLocatorAnalyticEvent.SelectPharmacyStoreEvent(
                searchTerm = if (currentLocation) {
                    null
                } else {
                    searchQuery
                },
                analyticsPosition = analyticsPosition,
                storeId = storeId
            )
        )
    }

    /**
     * false selects the list page and PharmacyLocator component.
     */
    fun fireCallPharmacyFromPharmacyList(phoneNumber: String) {
        telemeter.record(PharmacyLocatorAnalyticEvent.CallPharmacyEvent(false, phoneNumber))
    }

    /**
     * true selects the details page and PharmacyDetails component.
     */
    fun fireCallPharmacyFromPharmacyDetails(phoneNumber: String) {
        telemeter.record(PharmacyLocatorAnalyticEvent.CallPharmacyEvent(true, phoneNumber))
    }

    /**
     * Records the start of navigation from the details screen with the caller's usage context
     * string.
     */
    fun fireAddressAnalytics(usageContext: String) {
        telemeter.record(PharmacyLocatorAnalyticEvent.AddressNavigateEvent(usageContext))
    }
}
