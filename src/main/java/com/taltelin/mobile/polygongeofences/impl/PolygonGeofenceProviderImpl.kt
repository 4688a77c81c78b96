package com.taltelin.mobile.polygongeofences.impl

import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceApi
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider.ImdfEnabledStoreListResults
import javax.inject.Inject

/** Asks the polygon service which stores of the banner have indoor map data; any failure is an Error. */
class PolygonGeofenceProviderImpl @Inject constructor(
    private val api: PolygonGeofenceApi,
) : PolygonGeofenceProvider {

    override suspend fun getPolygonStores(bannerUrl: String): ImdfEnabledStoreListResults =
        runCatching { api.getImdfEnabledStores(bannerUrl) }
            .fold({ ImdfEnabledStoreListResults.Success(it) }, { ImdfEnabledStoreListResults.Error })
}
