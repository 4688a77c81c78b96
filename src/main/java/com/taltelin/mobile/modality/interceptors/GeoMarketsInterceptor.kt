/*
 * Adds the stored geo location to every outgoing OkHttp request. The value is read from the prefs
 * parser on each call, so a newly stored value applies from the next request on.
 */
package com.taltelin.mobile.modality.interceptors

import com.taltelin.mobile.modality.data.ModalityPrefsParser
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor to add the Geo location header to requests when one is stored
 */
class GeoMarketsInterceptor @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val geoLocationString = modalityPrefsParser.getGeoLocationV1()
        return when {
            // When the stored value is empty, the request goes on unchanged and gets no header.
            geoLocationString.isEmpty() -> {
                chain.proceed(requestBuilder.build())
            }
            else -> {
                // addHeader appends, so a header of the same name already on the request stays
                // alongside this one.
                chain.proceed(requestBuilder.addHeader("x-geo-location-v1", geoLocationString).build())
            }
        }
    }
}
