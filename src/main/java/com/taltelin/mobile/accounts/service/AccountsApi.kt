/*
 * Retrofit endpoints that add, change and remove an account address, each with the banner as a
 * path segment and the address request as the body, answering an ALayerErrorResponse on failure.
 */
package com.taltelin.mobile.accounts.service

import com.taltelin.mobile.accounts.domain.request.AddressRequest
import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The addresses of the customer's account.
 */
interface AccountsApi {

    @POST("$ADDRESSES_ENDPOINT/{banner}")
    fun addAddress(@Path("banner") banner: String, @Body request: AddressRequest): Call<Void, ALayerErrorResponse>

    @PUT("$ADDRESSES_ENDPOINT/{banner}")
    fun updateAddress(@Path("banner") banner: String, @Body request: AddressRequest): Call<Void, ALayerErrorResponse>

    /**
     * Retrofit's plain DELETE annotation allows no body, so the generic HTTP annotation is used to
     * send the request body here.
     */
    @HTTP(method = "DELETE", path = "$ADDRESSES_ENDPOINT/{banner}", hasBody = true)
    fun deleteAddress(@Path("banner") banner: String, @Body request: AddressRequest): Call<Void, ALayerErrorResponse>

    companion object {
        const val ADDRESSES_ENDPOINT = "mobileprofile/api/v1/addresses"
    }
}
