package com.taltelin.mobile.espot.util

import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.espot.model.ESpotType
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.network.ESpotLocations
import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

/**
 * Builds espot requests for the shopper's store, and reads where an espot leads.
 */
class EspotUtil @Inject constructor(private val lafSelectors: LAFSelectors) {

    /** Throws when no store is set, as a request needs its division and store number. */
    fun buildRequest(
        targetType: ESpotTarget,
        type: ESpotType = ESpotType.BANNER,
        targetLocation: ESpotLocations? = null,
        identifierValue: List<String> = listOf(""),
        espotSource: ESpotSource = ESpotSource.StartMyCart
    ): ESpotRequest {
        val storeId = checkNotNull(lafSelectors.storeId()) { "No store is set" }
        return ESpotRequest(storeId.division, storeId.store, identifierValue, espotSource, targetType, targetLocation, type)
    }

    fun getDeepLinkUrl(espot: Espot): String = espot.url
}
