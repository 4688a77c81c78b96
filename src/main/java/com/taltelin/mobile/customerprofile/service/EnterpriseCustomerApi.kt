/*
 * Declares the Retrofit calls for reading, creating and updating customer preferences, all against
 * one shared endpoint path. Each call sends the same fixed authorization header and returns a Call
 * typed with both its success contract and ALayerErrorResponse as the error body.
 */
package com.taltelin.mobile.customerprofile.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.customerprofile.domain.request.SavePreferencesRequestContract
import com.taltelin.mobile.customerprofile.domain.request.UpdatePreferenceRequestContract
import com.taltelin.mobile.customerprofile.domain.response.CustomerPreferencesResponseContract
import com.taltelin.mobile.customerprofile.domain.response.UpdateCustomerPreferencesContract
import com.taltelin.mobile.http.Call

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface to define the customer preference related api calls
 */
interface EnterpriseCustomerApi {

    /**
     * Only banner is required; Retrofit leaves out null query values, so name and group filter
     * only when given, and projections defaults to the full preference projection.
     */
    @GET(CUSTOMER_PREFERENCES_ENDPOINT)
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    fun getCustomerPreferences(
        @Query("filter.chain") banner: String,
        @Query("filter.name") name: String? = null,
        @Query("filter.group") group: String? = null,
        @Query("projections") projections: String = "preferences.full"
    ): Call<CustomerPreferencesResponseContract, ALayerErrorResponse>

    @POST(CUSTOMER_PREFERENCES_ENDPOINT)
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    fun saveCustomerPreferences(@Body body: SavePreferencesRequestContract):
        Call<CustomerPreferencesResponseContract, ALayerErrorResponse>

    /**
     * The preference id is appended as a path segment, and the response uses a different contract
     * than the read and save calls.
     */
    @PUT("$CUSTOMER_PREFERENCES_ENDPOINT/{preferenceId}")
    @Headers("X-ApplicationAuthorizationToken: mobileatlas")
    fun updateCustomerPreferences(
        @Path("preferenceId") preferenceId: String,
        @Body body: UpdatePreferenceRequestContract
    ): Call<UpdateCustomerPreferencesContract, ALayerErrorResponse>

    companion object {
        // Has no leading slash, so Retrofit resolves it relative to the configured base URL.
        const val CUSTOMER_PREFERENCES_ENDPOINT =
            "mobileatlas/v1/enterprise-customer/v1/customer-preferences"
    }
}
