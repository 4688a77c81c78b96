/*
 * Reports purchase history fetch failures to telemetry and picks the event type from the injected
 * scope. Callers pass the failing URL with an optional correlation ID, HTTP code and throwable.
 * errorOnFetch first filters out the cases it does not report, then records one event.
 */
package com.taltelin.mobile.purchasehistory.network

import android.content.Context
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.purchasehistory.PurchaseHistoryScope
import com.taltelin.mobile.purchasehistory.R
import com.taltelin.telemetry.Telemeter
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import okhttp3.HttpUrl

class PurchaseHistoryNetworkAnalytics @Inject constructor(
    private val context: Context,
    private val telemeter: Telemeter,
    private val scope: PurchaseHistoryScope,

    /**
     * Used to strip the URL reported in carousel service errors.
     */
    private val banner: TaltelinBanner
) {

    /**
     * Records a fetch error for the given [url] along with relevant optional information,
     * unless it is an unknown host, a cancellation or an unauthorized response.
     */
    fun errorOnFetch(
        url: HttpUrl,
        correlationID: String?,
        code: Int? = null,
        throwable: Throwable? = null
    ) {
        if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Unauthorized responses are not reported.
            return
        }

        // Type checks also match subclasses, and both filters apply whatever the code is, so a 500
        // that comes with an UnknownHostException is still dropped.
        if (throwable is UnknownHostException) {
            return
        }

        // Kotlin's coroutine CancellationException is an alias of this class, so cancelled
        // coroutine fetches are skipped here too.
        if (throwable is CancellationException) {
            return
        }
        // Carousel errors go to the non-customer-facing event. A null correlation ID is replaced
        // because that event needs a non-null String.
        if (scope == PurchaseHistoryScope.HomePageCarousel) {
            telemeter.record(
                event = PurchaseHistoryAnalyticEvent.ErrorOnFetchFromCarousel(
                    url = url,
                    banner = banner,
                    correlationID = correlationID ?: "",
                    code = code,
                    throwable = throwable
                )
            )
        } else {
            // All other scopes supply their own component and page names, plus a localized generic
            // error message that is read from resources when the failure happens.
            telemeter.record(
                event = PurchaseHistoryAnalyticEvent.ErrorOnFetch(
                    componentName = scope.componentName,
                    appPageName = scope.pageName,
                    message = context.getString(R.string.common_generic_error_message),
                    url = "$url",
                    code = code,
                    throwable = throwable
                )
            )
        }
    }
}
