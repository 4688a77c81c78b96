package com.taltelin.mobile.polygongeofences.api

import com.taltelin.mobile.polygongeofences.domain.contracts.ImdfEnabledStoresContract

/**
 * The stores that have indoor map (IMDF) data, for a banner.
 */
interface PolygonGeofenceProvider {

    suspend fun getPolygonStores(bannerUrl: String): ImdfEnabledStoreListResults

    sealed class ImdfEnabledStoreListResults {
        data class Success(val storesWithImdf: List<ImdfEnabledStoresContract>) : ImdfEnabledStoreListResults()
        object Error : ImdfEnabledStoreListResults()
    }
}
