/*
 * Defines the fixed set of telemetry events the seller messaging screen can emit, each an Event
 * with a readable description and a list of two analytics facets. Every event pairs a
 * BehavioralAnalyticsFacet, which builds a record keyed by AppPageName, with a
 * BehavioralAnalyticsFacet.Scenario, which builds the matching usage-analytics scenario. The three
 * user actions are singletons with fixed payloads. The network failure event is a data class that
 * carries the error details into both facets.
 */
package com.taltelin.mobile.vendorinbox.viewmodel

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.extension.getLegacyCategory
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event

/**
 * This class is used to represent events that can be sent by the VendorInbox.
 * The sealed class ensures that only the events defined here are allowed.
 */
sealed class VendorInboxEvent : Event {
    /**
     * Each usage context string feeds both the plain StartNavigate record and UsageContext.Custom,
     * so the two facets of one click report the same text.
     */
    companion object {
        const val sendMessageUsageContext = "send message"
        const val downloadUsageContext = "download return label"
    }

    /**
     * A singleton with no inputs: every page load sends an identical PageView plus InitAppScenario
     * pair.
     */
    object PageLoad : VendorInboxEvent() {
        override val description: String = "Marketplace Messaging Page Loaded"

        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet {
                // Marked as highly private linked personal information, as are both StartNavigate
                // records below.
                PageView(
                    pageName = AppPageName.RefundSellerMessaging,
                    dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // Uses the Exchange seller-messaging-within-refund-review page name, not the
                // AppPageName of the facet above.
                InitAppScenario(
                    pageName = AnalyticsPageName.Exchange.SellerMessagingWithinRefundReview
                )
            }
        )
    }

    /**
     * Identical to DownloadClicked except for its description and sendMessageUsageContext.
     */
    object SendButtonClicked : VendorInboxEvent() {
        override val description: String = "Marketplace Messaging Send Button Clicked"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.SellerMessaging.value,
                    usageContext = sendMessageUsageContext,
                    pageName = AppPageName.RefundSellerMessaging,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // IsNotLeavingApp records that sending keeps the user inside the app.
                StartNavigateScenario(
                    pageName = AnalyticsPageName.Exchange.SellerMessagingWithinRefundReview,
                    componentName = ComponentName.SellerMessaging,
                    usageContext = UsageContext.Custom(sendMessageUsageContext),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp
                )
            }
        )
    }

    /**
     * Same two-facet shape as SendButtonClicked, with downloadUsageContext in both facets.
     */
    object DownloadClicked : VendorInboxEvent() {
        override val description: String = "Marketplace Messaging Download Clicked"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet {
                StartNavigate(
                    componentName = ComponentName.SellerMessaging.value,
                    usageContext = downloadUsageContext,
                    pageName = AppPageName.RefundSellerMessaging,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                StartNavigateScenario(
                    pageName = AnalyticsPageName.Exchange.SellerMessagingWithinRefundReview,
                    componentName = ComponentName.SellerMessaging,
                    usageContext = UsageContext.Custom(downloadUsageContext),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp
                )
            }
        )
    }

    /**
     * Being a data class, two failures with equal description, endpoint and code compare equal.
     * The fields are private and only read by the facet lambdas below.
     */
    data class TrackNetworkFailure(
        private val descriptionOfError: String,
        private val endpoint: String,
        private val code: String
    ) : VendorInboxEvent() {
        override val description: String = "Marketplace Messaging Network Failure"
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet {
                // Unlike the other records here, this one passes no dataClassification. The code
                // string goes through toLong, which throws NumberFormatException when the block
                // runs if the code is not an integer.
                CustomerFacingServiceError(
                    componentName = ComponentName.SellerMessaging.value,
                    errors = listOf(
                        CustomerFacingServiceErrorError(
                            errorCategory = ErrorCategory.Exchange.name,
                            errorDescription = descriptionOfError,
                            endpoint = endpoint,
                            errorCode = code.toLong()
                        )
                    ),
                    pageName = AppPageName.RefundSellerMessaging
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // Here the page name is derived from AppPageName through getAnalyticsPageName().
                // The response code uses toIntOrNull().toString(), which never throws. For
                // example, "503" becomes "503", while "abc" or "5000000000", which is too large
                // for Int, becomes the text "null".
                CustomerFacingServiceErrorScenario(
                    componentName = ComponentName.SellerMessaging,
                    pageName = AppPageName.RefundSellerMessaging.getAnalyticsPageName(),
                    errors = listOf(
                        ErrorObject.CustomerFacingError(
                            errorCategory = ErrorCategory.Exchange.getLegacyCategory(),
                            errorDescription = descriptionOfError,
                            endpoint = endpoint,
                            responseCode = code.toIntOrNull().toString()
                        )
                    )
                )
            }
        )
    }
}
