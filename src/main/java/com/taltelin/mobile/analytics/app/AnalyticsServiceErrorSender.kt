/*
 * Implements the error interceptor's callback by turning each reported failure into a NetworkEvent
 * that carries the banner, then recording it with the telemeter. An HTTP error carries its code
 * and correlation id; a transport error carries the exception, which may be null.
 */
package com.taltelin.mobile.analytics.app

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.http.error.ErrorInterceptorCallback
import com.taltelin.telemetry.Telemeter
import java.io.IOException
import javax.inject.Inject
import okhttp3.HttpUrl

/**
 * Records each failed call that the error interceptor reports as a network event.
 */
class AnalyticsServiceErrorSender @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val telemeter: Telemeter
) : ErrorInterceptorCallback {

    override fun onServiceError(url: HttpUrl, responseCode: Int, correlationId: String) {
        telemeter.record(NetworkEvent.ServiceError(taltelinBanner, url, responseCode, correlationId))
    }

    override fun onNetworkError(url: HttpUrl, exception: IOException?) {
        telemeter.record(NetworkEvent.NetworkError(taltelinBanner, url, exception))
    }
}
