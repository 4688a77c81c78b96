/*
 * Shows the stores on a map and shows a card for the selected store. Each store becomes a marker
 * item, and stores without coordinates are placed at (0, 0). The map view is created once, and its
 * map-ready callback and the update block push markers and set the center. A marker click sets the
 * shared selection state, and a map click clears it. On each recomposition, a remembered store id
 * can restore the selection, and the selection decides which card appears. Markers are only pushed
 * after the map reports ready.
 */
package com.taltelin.mobile.storelocator.impl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.model.LatLng
import com.taltelin.design.components.KdsMapViewer
import com.taltelin.design.components.LocationItem
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.model.v2.StoreDetailsV2
import com.taltelin.mobile.storelocator.IconType
import com.taltelin.mobile.storelocator.getIconType
import com.taltelin.mobile.storelocator.impl.storecard.MapViewStoreCard
import com.taltelin.mobile.storelocator.impl.storecard.StoreCardInterface
import kotlinx.coroutines.flow.SharedFlow

/**
 * Store locator screen for Map View.
 *
 * @param data The store locator data source.
 * @param locationClickedCallback Location clicked.
 * @param storeCardInterface store locator item click handler.
 * @param locationFlow Current location flow.
 *
 * This will be tracked and the map will be centered in the current Location.
 * @param lastSelectedStoreLocationId Holds the last selected store location id for the map view.
 */
@Suppress("LongMethod")
@Composable
public fun StoreLocatorMapScreen(
    data: List<StoreDetailsV2>,
    locationClickedCallback: () -> Unit,
    storeCardInterface: StoreCardInterface,
    lastSelectedStoreLocationId: MutableState<String?> = mutableStateOf(null),
    locationFlow: SharedFlow<Location>
) {
    // Set only in the map-ready callback. The update block reads this state, so Compose runs
    // update again when it turns true, and data that arrived earlier is pushed then.
    val isMapReady = remember { mutableStateOf(false) }
    val selectedStoreLocation = remember { mutableStateOf<Location?>(null) }
    // Holds the list last pushed to the map, compared by list equality. It starts empty, so the
    // first non-empty data is always pushed.
    val rememberedData = remember { mutableStateOf<List<StoreDetailsV2>>(listOf()) }

    // A store with no location gets (0, 0). That point also counts in the average: stores at (10,
    // 20) plus one with no location centre on (5, 10).
    val locationItems = data.map {
        LocationItem(
            position = it.locale.location?.let {
                LatLng(it.lat, it.lng)
            } ?: LatLng(0.0, 0.0),
            markerType = it.banner.getMarkerType(it.facilityType()),
            title = it.vanityName
        )
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The factory runs once per view. Its listeners keep the remembered state objects, not
        // later values of data.
        AndroidView(factory = {
            KdsMapViewer(it).apply {
                setOnMapClickListener {
                    selectedStoreLocation.value = null
                    lastSelectedStoreLocationId.value = null
                }
                // A marker click stores the marker's coordinates, and the card lookup below then
                // matches them against store locations.
                setOnCustomMarkerClickListener(SelectedStoreLocationMarkerClickListener(selectedStoreLocation))
                setMapReadyCallback {
                    isMapReady.value = true
                    // Centers on a store that was already selected, otherwise on the average of
                    // the stores or the user's location, always at zoom 11. The selection is then
                    // cleared.
                    val cent = selectedStoreLocation.value?.let {
                        LatLng(it.lat, it.lng)
                    } ?: computeCenter(locationItems, locationFlow)

                    setCenterAndZoom(
                        centerPos = cent,
                        zoom = 11f
                    )

                    selectedStoreLocation.value = null
                }
                enableMyLocation {
                    locationClickedCallback()
                }
            }
        }, update = {
            if (isMapReady.value && data != rememberedData.value) {
                // An empty remembered list means this is the first push, so the saved store id is
                // kept for the restore step below. On later data changes it is reset.
                if (rememberedData.value.isNotEmpty()) lastSelectedStoreLocationId.value = null
                it.clearData()
                it.setData(locationItems)
                it.setCenterAndZoom(
                    computeCenter(locationItems, locationFlow),
                    11f
                )
                selectedStoreLocation.value = null

                rememberedData.value = data
            }
        }
        )

        // Runs on every recomposition. If the id matches no store, or that store has no location,
        // nothing is selected.
        if (lastSelectedStoreLocationId.value != null && selectedStoreLocation.value == null) {
            // Auto select the store with lastSelectedStoreLocationId.value.
            data.find { it.locationId == lastSelectedStoreLocationId.value }?.locale?.location?.let {
                selectedStoreLocation.value = Location(it.lat, it.lng)
            }
        }

        // If no store's location equals the selection, for example after a map click, no card is
        // shown.
        data.find { store -> store.locale.location == selectedStoreLocation.value }?.let {
            MapViewStoreCard(
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.BottomCenter),
                storeDetails = it,
                cardClickEvent = {
                    storeCardInterface.cardClicked(it)
                },
                directionsClickEvent = {
                    storeCardInterface.directionsClicked(it.locale.address)
                },
                phoneNumberClickEvent = {
                    storeCardInterface.phoneNumberClicked(it.phoneNumber?.raw.orEmpty())
                }
            )
        }
    }
}

private fun computeCenter(
    locationItems: List<LocationItem>,
    locationFlow: SharedFlow<Location>
): LatLng {
    var lat = 0.0
    var lng = 0.0
    var count = 0

    locationItems.forEach {
        lat += it.position.latitude
        lng += it.position.longitude
        count++
    }

    // With no stores, or when the positions sum to exactly (0, 0), the latest current location
    // replayed by the flow is used instead, falling back to (0, 0) when none is available.
    if (lat == 0.0 && lng == 0.0 || count == 0) {
        // Reads only the values already replayed by the flow, without suspending. An empty cache
        // gives null.
        val current = locationFlow.replayCache.lastOrNull()
        return current?.let { LatLng(it.lat, it.lng) } ?: LatLng(0.0, 0.0)
    }

    // Plain average, with no wrap at ±180: (10, 20) and (30, 40) give (20, 30).
    return LatLng(lat / count, lng / count)
}

private fun String?.getMarkerType(storeType: FacilityType?): KdsMapViewer.MarkerType {
    // An exhaustive when expression, so a new IconType value will not compile until a branch is
    // added here.
    return when (getIconType(this, storeType)) {
        IconType.STORE -> KdsMapViewer.MarkerType.STORE
        IconType.WALGREENS -> KdsMapViewer.MarkerType.WALGREENS
        IconType.AMOCO -> KdsMapViewer.MarkerType.AMOCO
        IconType.BP -> KdsMapViewer.MarkerType.BP
        IconType.SHELL -> KdsMapViewer.MarkerType.SHELL
    }
}

/**
 * Store Locator Map View Preview
 */
@Preview
@Composable
public fun MapView() {

    // The preview draws only an empty theme, without a map.
    KdsTheme {
    }
}
