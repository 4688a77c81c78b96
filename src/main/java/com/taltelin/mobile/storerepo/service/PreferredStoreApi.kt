/*
 * Declares the HTTP call that saves a preferred store for a banner, as a POST whose body is a
 * PreferredStoreRequest.
 */
package com.taltelin.mobile.storerepo.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.storerepo.domain.PreferredStoreErrorResponse
import com.taltelin.mobile.storerepo.domain.PreferredStoreRequest
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface PreferredStoreApi {

    /**
     * The {banner} path segment is filled from the banner argument. The result type pairs an empty
     * (Void) success body with PreferredStoreErrorResponse as its error type.
     */
    @Headers("X-ApplicationAuthorizationToken: MobileProfile")
    @POST("/mobileprofile/api/v1/preferred-store/{banner}")
    fun setPreferredStore(
        @Path("banner") banner: String,
        @Body body: PreferredStoreRequest
    ): Call<Void, PreferredStoreErrorResponse>
}
