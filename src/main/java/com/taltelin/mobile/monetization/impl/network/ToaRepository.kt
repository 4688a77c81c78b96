/*
 * Wraps two blocking API calls and maps their response bodies into model lists: one call returns
 * ad placements for a request, the other returns AMP items for an asset id. Both methods catch any
 * exception, create a DynatraceEvent.CustomEvent describing it and return an empty list, so
 * callers never get an exception from here.
 */
package com.taltelin.mobile.monetization.impl.network

import androidx.annotation.WorkerThread
import com.taltelin.mobile.monetization.model.AmpItem
import com.taltelin.mobile.monetization.model.Placement
import com.taltelin.mobile.monetization.model.mapper.toAmpList
import com.taltelin.mobile.monetization.model.mapper.toPlacementList
import com.taltelin.mobile.monetization.model.network.ToaRequest
import com.taltelin.telemetry.DynatraceEvent
import java.util.Locale
import javax.inject.Inject

internal class ToaRepository @Inject constructor(
    private val api: ToaApi
) {

    @WorkerThread
    fun getPlacements(toaRequest: ToaRequest): List<Placement> {
        // A null response body makes the !! throw, so it reaches the catch like a network error
        // and yields an empty list.
        return try {
            // The source key is upper-cased using the root locale, while the target key is sent
            // unchanged.
            api.getAdPlacement(
                toaRequest.source.key.uppercase(Locale.ROOT),
                toaRequest.target.key,
                toaRequest.query,
                toaRequest.gtin13,
                toaRequest.brand,
                toaRequest.taxonomies
            ).execute().body()!!.data.adPlacements.toPlacementList()
        } catch (e: Exception) {
            DynatraceEvent.CustomEvent(
                "Placements api error", mapOf(
                    "Target" to toaRequest.target.key,
                    "Exception" to e.message.toString()
                )
            )
            emptyList()
        }
    }

    @WorkerThread
    fun getAmpItems(assetId: String): List<AmpItem> {
        return try {
            // Reaches through three nested data wrappers to the espot items; a missing body again
            // throws and falls into the catch.
            api.getToa(assetId).execute().body()!!.data.amp.data.espotItems.toAmpList()
        } catch (e: Exception) {
            DynatraceEvent.CustomEvent(
                "Amp api error", mapOf(
                    "Exception" to e.message.toString()
                )
            )
            emptyList()
        }
    }
}
