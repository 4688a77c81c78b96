/*
 * Defines two telemetry events for service failures. ServiceError reports an HTTP response code
 * and correlation ID by delegating to NonCustomerFacingServiceErrorEvent for its facets.
 * NetworkError reports an endpoint key plus an optional IOException. Both strip the endpoint
 * against the banner once, at construction, while facets are rebuilt on every read.
 */
package com.taltelin.mobile.analytics.app

import com.taltelin.mobile.analytics.events.NonCustomerFacingServiceErrorEvent
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.http.error.ErrorEventConstants
import com.taltelin.mobile.http.error.ErrorEventUtils
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.firebase.CrashlyticsKey
import java.io.IOException
import okhttp3.HttpUrl

internal sealed class NetworkEvent : Event {
    override val description: String = "an event related to network/service errors"

    internal data class ServiceError(
        val taltelinBanner: TaltelinBanner,
        val serviceEndPoint: HttpUrl,
        val errorResponseCode: Int,
        val failedCorrelationID: String
    ) : NetworkEvent() {

        /**
         * Computed once when the event is built; as a body property it is not part of the data
         * class equals, hashCode or toString.
         */
        private val strippedUrl: String = ErrorEventUtils.stripUrl(taltelinBanner, serviceEndPoint)

        /**
         * The category is looked up from the full endpoint string, not from the stripped URL.
         */
        private val HttpUrl.errorCategory: ErrorEventConstants
            get() = ErrorEventConstants.byUrl(toString())

        /**
         * A getter, so each read builds a fresh NonCustomerFacingServiceErrorEvent and returns its
         * facet list.
         */
        override val facets: List<Facet>
            get() = NonCustomerFacingServiceErrorEvent(
                strippedUrl = strippedUrl,
                errorCategory = serviceEndPoint.errorCategory.analyticsErrorCategory,
                responseCode = errorResponseCode,
                failedCorrelationID = failedCorrelationID
            ).facets
    }

    internal data class NetworkError(
        val taltelinBanner: TaltelinBanner,
        val serviceEndPoint: HttpUrl,
        val exception: IOException?
    ) : NetworkEvent() {

        private val strippedUrl: String = ErrorEventUtils.stripUrl(taltelinBanner, serviceEndPoint)

        /**
         * A null exception is passed to Failure unchanged.
         */
        override val facets: List<Facet>
            get() = listOf(
                CrashlyticsKey.build("endpoint", strippedUrl),
                Failure(exception = exception)
            )
    }
}
