/*
 * Wires polygon geofencing into Dagger. Requests for PolygonGeofenceProvider get
 * PolygonGeofenceProviderImpl, and the PolygonGeofenceApi that it needs is built by the graph's
 * unqualified Retrofit.
 */
package com.taltelin.mobile.polygongeofences.di

import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceApi
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider
import com.taltelin.mobile.polygongeofences.impl.PolygonGeofenceProviderImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
interface PolygonGeofenceModule {
    @Binds
    fun bindPolygonGeofenceProvider(provider: PolygonGeofenceProviderImpl): PolygonGeofenceProvider

    companion object {
        @Provides
        fun providePolygonGeofenceApi(retrofit: Retrofit): PolygonGeofenceApi =
            retrofit.create(PolygonGeofenceApi::class.java)
    }
}
