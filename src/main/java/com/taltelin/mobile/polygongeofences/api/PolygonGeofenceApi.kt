package com.taltelin.mobile.polygongeofences.api

import com.taltelin.mobile.polygongeofences.domain.contracts.ImdfEnabledStoresContract
import retrofit2.http.GET
import retrofit2.http.Query

/** The polygon service's list of the stores that have indoor map (IMDF) data. */
interface PolygonGeofenceApi {
    @GET("polygon/v1/imdf-stores")
    suspend fun getImdfEnabledStores(@Query("banner") bannerUrl: String): List<ImdfEnabledStoresContract>
}
