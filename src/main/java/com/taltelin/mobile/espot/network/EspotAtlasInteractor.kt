package com.taltelin.mobile.espot.network

import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.model.toEspot
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.ToaSource
import com.taltelin.mobile.monetization.model.ToaTarget
import com.taltelin.mobile.monetization.model.network.ToaRequest
import javax.inject.Inject

/**
 * The espots of a page: the ad service's targeted onsite ads for the request's page (target), source
 * and products, as espots. A page the ad service does not know has none.
 */
class EspotAtlasInteractor @Inject internal constructor(private val toaUseCase: ToaUseCase) {

    /** [isBanner] asks for the page's banner ads, else its card ads. */
    suspend fun getEspots(request: ESpotRequest, isBanner: Boolean = true): List<Espot> {
        val target = ToaTarget.values().firstOrNull { it.key == request.target.key } ?: return emptyList()
        val source = ToaSource.values().first { it.key == request.source.key }
        val adType = if (isBanner) AdType.BANNER else AdType.CARD
        val upcs = request.upcs.filter { it.isNotEmpty() }.ifEmpty { null }
        return toaUseCase.getToa(ToaRequest(source, target, adType, gtin13 = upcs)).map { it.toEspot() }
    }
}
