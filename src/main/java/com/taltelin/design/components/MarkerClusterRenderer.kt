package com.taltelin.design.components

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/** Draws each [LocationItem] of a map with its marker type's icon and title. */
class MarkerClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<LocationItem>,
) : DefaultClusterRenderer<LocationItem>(context, map, clusterManager) {

    /** Told when a single (unclustered) marker is tapped. */
    interface CustomMarkerClickListener {
        fun onMarkerClicked(marker: Marker)
    }

    override fun onBeforeClusterItemRendered(item: LocationItem, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(item.markerType.icon)).title(item.title)
    }
}
