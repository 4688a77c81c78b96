/*
 * Hosts a SupportMapFragment in this view's container, adds it to the owning FragmentActivity when
 * the view is attached, and requests the map asynchronously. When the map arrives, mapReady builds
 * a ClusterManager with a MarkerClusterRenderer, wires the map's camera-idle, marker and map-click
 * events, replays the stored items and then calls the ready callback. Before that point, setData
 * only stores its items and setCenterAndZoom does nothing. Data set early is therefore kept, while
 * camera moves made early are lost.
 */
package com.taltelin.design.components

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.taltelin.design.R
import com.taltelin.design.databinding.KdsMapViewBinding

/**
 * The KDS map: a Google map in the view's fragment container that marks [LocationItem]s (nearby
 * markers gather into clusters), with a re-center button once [enableMyLocation] is set.
 */
class KdsMapViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Each type carries the drawable resource used as its marker icon.
     */
    enum class MarkerType(@DrawableRes val icon: Int) {
        STORE(R.drawable.kds_icons_store),
        WALGREENS(R.drawable.ic_walgreens_logo),
        AMOCO(R.drawable.ic_amoco_logo),
        BP(R.drawable.ic_bp_logo),
        SHELL(R.drawable.ic_shell_logo),
    }

    private val binding = KdsMapViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mapFragment = SupportMapFragment.newInstance()
    private var clusterManager: ClusterManager<LocationItem>? = null
    private var map: GoogleMap? = null
    private var items: List<LocationItem> = emptyList()
    /**
     * The callbacks default to no-ops, so mapReady and the map-click handler can call them before
     * a caller sets any.
     */
    private var onMapClick: () -> Unit = {}
    private var onMapReady: () -> Unit = {}
    private var markerClickListener: MarkerClusterRenderer.CustomMarkerClickListener? = null

    init {
        binding.kdsMapViewRecenter.isVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the transaction when the fragment is already added, so attaching again neither
        // adds it twice nor requests the map again.
        if (mapFragment.isAdded) return
        // Unwraps ContextWrappers until it reaches a FragmentActivity. first() throws if the
        // context chain holds none, so this view must live in such an activity.
        val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .filterIsInstance<FragmentActivity>().first()
        // commitNowAllowingStateLoss runs the transaction synchronously, so the fragment is in
        // place before getMapAsync. It also doesn't throw if the activity has already saved its
        // state.
        activity.supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, mapFragment)
            .commitNowAllowingStateLoss()
        mapFragment.getMapAsync(::mapReady)
    }

    private fun mapReady(googleMap: GoogleMap) {
        map = googleMap
        val manager = ClusterManager<LocationItem>(context, googleMap)
        val renderer = MarkerClusterRenderer(context, googleMap, manager)
        manager.renderer = renderer
        manager.setOnClusterItemClickListener { item ->
            renderer.getMarker(item)?.let { markerClickListener?.onMarkerClicked(it) }
            // Returning false leaves the click unconsumed, so the map's default marker behaviour
            // still applies after the listener is told.
            false
        }
        // The cluster manager serves as both the camera-idle and the marker-click listener.
        // Clusters are recomputed when the camera settles, and marker taps reach the item listener
        // above.
        googleMap.setOnCameraIdleListener(manager)
        googleMap.setOnMarkerClickListener(manager)
        googleMap.setOnMapClickListener { onMapClick() }
        clusterManager = manager
        // Replays any items that setData stored before the map was ready.
        setData(items)
        onMapReady()
    }

    fun setOnMapClickListener(listener: () -> Unit) {
        onMapClick = listener
    }

    fun setOnCustomMarkerClickListener(listener: MarkerClusterRenderer.CustomMarkerClickListener) {
        markerClickListener = listener
    }

    /** Called once the map is ready to show data. */
    fun setMapReadyCallback(callback: () -> Unit) {
        onMapReady = callback
    }

    /** Shows the re-center button, which calls [onRecenter]. */
    fun enableMyLocation(onRecenter: () -> Unit) {
        binding.kdsMapViewRecenter.isVisible = true
        binding.kdsMapViewRecenter.setOnClickListener { onRecenter() }
    }

    fun setCenterAndZoom(centerPos: LatLng, zoom: Float) {
        // Does nothing while the map isn't ready; the move is not stored for later.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPos, zoom))
    }

    /** Marks [items], in place of the ones marked before. */
    fun setData(items: List<LocationItem>) {
        this.items = items
        // Before mapReady the manager is null, so only items is updated; the markers appear once
        // the map is ready.
        clusterManager?.run {
            clearItems()
            addItems(items)
            cluster()
        }
    }

    fun clearData() = setData(emptyList())
}
