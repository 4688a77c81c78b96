/*
 * Declares the Retrofit GET endpoint whose Call the interactor inspects for its URL, then awaits.
 */
package com.taltelin.mobile.googleapis.directions.impl

import com.taltelin.mobile.googleapis.directions.impl.dto.GoogleDirectionsDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleDirectionsApi {
    /**
     * The path is resolved against the Retrofit instance's base URL.
     */
    @GET("directions/json")
    fun getDirections(@Query("origin") origin: String, @Query("destination") destination: String, @Query("key") apiKey: String): Call<GoogleDirectionsDTO>
}
