package com.taltelin.mobile.storelocator.impl

import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.Marker
import com.taltelin.design.components.MarkerClusterRenderer
import com.taltelin.mobile.alayer.address.Location

/**
 * Marker click listener.
 *
 * @param selectedStoreLocation the store location to update whenever the marker is clicked
 */
internal class SelectedStoreLocationMarkerClickListener(
    private val selectedStoreLocation: MutableState<Location?>
) :
    MarkerClusterRenderer.CustomMarkerClickListener {
    /**
     * Stores the marker position as a Location, so the screen can match it against each store's
     * locale.location.
     */
    override fun onMarkerClicked(marker: Marker) {
        selectedStoreLocation.value = Location(marker.position.latitude, marker.position.longitude)
    }
}
