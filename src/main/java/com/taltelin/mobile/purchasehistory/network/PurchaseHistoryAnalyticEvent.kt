/*
 * Defines the telemetry events for purchase history failures. Each event has a readable
 * description and the list of facets that the telemeter records. Both fetch-error events take
 * their base facets from a shared service-error event: the customer-facing one for page fetches
 * and the non-customer-facing one for the carousel. They then add ERROR significance and, when
 * there is a throwable, a Failure that carries the description.
 */
package com.taltelin.mobile.purchasehistory.network

import com.taltelin.analytics.scenarios.NonCustomerFacingServiceError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.events.NonCustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance
import okhttp3.HttpUrl

object PurchaseHistoryAnalyticEvent {

    data class ErrorOnFetch(
        val componentName: ComponentName,
        val appPageName: AppPageName,
        val message: String,
        val url: String,
        val code: Int?,
        val throwable: Throwable?
    ) : Event {
        /**
         * The throwable's message is added only when there is a throwable, so a null throwable
         * gives just the URL sentence. This property must stay above facets, because facets reads
         * description while the object is built and property initializers run in order.
         */
        override val description = "Error during purchase history fetch for $url" +
            (throwable?.let { " with error: ${it.message}" } ?: "")

        /**
         * The service-error facets come first. listOfNotNull drops the Failure when throwable is
         * null, which leaves Significance.ERROR as the last entry.
         */
        override val facets: List<Facet> = CustomerFacingServiceErrorEvent.ServiceError(
            componentName = componentName,
            pageName = appPageName,
            errorMessage = message,
            errorCategory = ErrorCategory.OrderHistory,
            endpoint = url,
            responseCode = code
        ).facets + listOfNotNull(
            Significance.ERROR, throwable?.let { Failure(description, it) }
        )
    }

    data class ErrorOnFetchFromCarousel(
        val url: HttpUrl,
        val banner: TaltelinBanner,
        val correlationID: String,
        val code: Int?,
        val throwable: Throwable?
    ) : Event {
        override val description = "Error during purchase history fetch for $url" +
            (throwable?.let { " with error: ${it.message}" } ?: "")

        /**
         * The URL goes through ErrorEventUtils.stripUrl with the banner before it is reported, and
         * the data is marked as highly private linked personal information.
         */
        override val facets: List<Facet> = NonCustomerFacingServiceErrorEvent(
            strippedUrl = ErrorEventUtils.stripUrl(banner, url),
            errorCategory = ErrorCategory.OrderHistory,
            responseCode = code,
            failedCorrelationID = correlationID,
            dataClassification = NonCustomerFacingServiceError.DataClassification
                .HighlyPrivateLinkedPersonalInformation
        ).facets + listOfNotNull(
            Significance.ERROR, throwable?.let { Failure(description, it) }
        )
    }

    /**
     * The throwable is required here, so the facets are always exactly ERROR significance plus a
     * Failure.
     */
    data class BadOrderSummaryFound(val throwable: Throwable) : Event {
        override val description =
            "Bad order summary found when parsing network response: ${throwable.message}"

        override val facets: List<Facet> = listOf(
            Significance.ERROR,
            Failure(description, throwable)
        )
    }
}
