package com.taltelin.design.components

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/** A place that [KdsMapViewer] marks at [position] with the icon of [markerType]. */
class LocationItem(
    position: LatLng,
    val markerType: KdsMapViewer.MarkerType,
    title: String?,
) : ClusterItem {
    private val latLng = position
    private val name = title

    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = name

    override fun getSnippet(): String? = null

    override fun getZIndex(): Float? = null
}
