package com.taltelin.mobile.espot.model

import com.taltelin.mobile.espot.network.ESpotLocations

/**
 * An ask for the espots of a page ([target]) at a store, keyed by [source] on the [upcs] given.
 */
data class ESpotRequest(
    val storeDivision: String,
    val storeNumber: String,
    val upcs: List<String>,
    val source: ESpotSource,
    val target: ESpotTarget,
    val location: ESpotLocations? = null,
    val type: ESpotType = ESpotType.BANNER
)
