/*
 * Retrofit interface for reading and changing the profile. Both calls put the banner in the path
 * and send the fixed application authorization header, and error bodies are typed as
 * ALayerErrorResponse.
 */
package com.taltelin.mobile.customerprofile.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in customer's profile.
 */
interface CustomerProfileApi {

    /**
     * The path is relative, so Retrofit resolves it against the base URL of the instance that
     * creates this interface.
     */
    @GET("$CUSTOMER_PROFILE_ENDPOINT/{banner}")
    @Headers("X-ApplicationAuthorizationToken: MobileProfile")
    fun getCustomerProfile(@Path("banner") banner: String): Call<ExpandedCustomerProfileEntity, ALayerErrorResponse>

    /**
     * A successful reply carries no body (Void). The contract is written by the creating Retrofit
     * instance's converter.
     */
    @PUT("$CUSTOMER_PROFILE_ENDPOINT/{banner}/personal-information")
    @Headers("X-ApplicationAuthorizationToken: MobileProfile")
    fun updatePersonalInformation(
        @Path("banner") banner: String,
        @Body body: PersonalInformationContract
    ): Call<Void, ALayerErrorResponse>

    companion object {
        const val CUSTOMER_PROFILE_ENDPOINT = "mobileprofile/api/v1/customer-profile"
    }
}
