/*
 * Declares a Retrofit GET for the pharmacy menu, typed as a Call with PharmacyMenuResponse on
 * success and ErrorResponse on error.
 */
package com.taltelin.mobile.pharmacy.impl.menu.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.core.model.PharmacyMenuResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * API interacting with pharmacy endpoints.
 */
interface PharmacyMenuApi {

    companion object {
        internal const val STATUS_SUMMARY_ENDPOINT = "/mobilepharmacy/refills/menu/"
    }

    @GET(STATUS_SUMMARY_ENDPOINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun fetchMenu(): Call<PharmacyMenuResponse, ErrorResponse>
}
