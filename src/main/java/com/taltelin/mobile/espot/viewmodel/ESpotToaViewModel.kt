/*
 * Loads a page's espot ad through ToaUseCase, exposes the first ad returned, and records click and
 * visibility analytics against it. loadToa stores the analytics scope and repeat rule that the
 * later analytics calls read, so it must run before them. Until its coroutine sets the ad, the
 * load and end analytics do nothing. A click sends click analytics and emits the ad's URL as a
 * one-shot navigation event.
 */
package com.taltelin.mobile.espot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.monetization.impl.analytics.ToaAnalyticHolder
import com.taltelin.mobile.monetization.impl.usecase.ToaUseCase
import com.taltelin.mobile.monetization.model.AdType
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.model.ToaSource
import com.taltelin.mobile.monetization.model.ToaTarget
import com.taltelin.mobile.monetization.model.network.ToaRequest
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A page's espot, filled with the first targeted onsite ad of its request.
 */
class ESpotToaViewModel @Inject internal constructor(
    private val toaUseCase: ToaUseCase,
    private val toaAnalyticHolder: ToaAnalyticHolder
) : ESpotToaViewModelContract() {
    private val _showESpotToa = MutableLiveData<TargetedOnsiteAd?>()
    override val showESpotToa: LiveData<TargetedOnsiteAd?> = _showESpotToa

    private val _goToESpotToaEvent = SingleLiveEvent<String>()
    override val goToESpotToaEvent: LiveData<String> = _goToESpotToaEvent

    private var analyticsScope: ToaAnalyticsScope? = null
    private var shouldAllowRepeatAnalytics = true
    /**
     * Ids of ads whose load analytics were sent, so that with repeats off each ad is reported
     * visible only once for this view model's life.
     */
    private val loadAnalyticsSent = mutableSetOf<String>()

    override fun loadToa(
        eSpotRequest: ESpotRequest,
        analyticsScope: ESpotAnalyticsScope,
        isCard: Boolean,
        shouldAllowRepeatAnalytics: Boolean,
        shouldSendAnalyticsOnLoading: Boolean
    ) {
        this.analyticsScope = ESpotAnalyticsScope.toToaAnalyticScope(analyticsScope)
        this.shouldAllowRepeatAnalytics = shouldAllowRepeatAnalytics
        viewModelScope.launch {
            // An empty result stores null, which hides the banner; a new load replaces the
            // previous ad.
            _showESpotToa.value = toaUseCase.getToa(eSpotRequest.toToaRequest(isCard)).firstOrNull()
            if (shouldSendAnalyticsOnLoading) sendEspotLoadAnalytics()
        }
    }

    override fun onESpotToaClicked(toa: TargetedOnsiteAd) {
        toaAnalyticHolder.sendAnalyticClick(toa, analyticsScope)
        _goToESpotToaEvent.value = toa.url
    }

    override fun sendEspotLoadAnalytics() {
        val toa = showESpotToa.value ?: return
        val scope = analyticsScope ?: return
        // add runs first, so the id is recorded even when repeats are allowed; e.g. with repeats
        // off, the first call for ad "a" sends and later ones for "a" don't.
        if (loadAnalyticsSent.add(toa.id) || shouldAllowRepeatAnalytics) {
            toaAnalyticHolder.analyticVisible(toa, scope)
        }
    }

    override fun sendEspotEndAnalytics() {
        showESpotToa.value?.let { toaAnalyticHolder.analyticNotVisible(it) }
    }

    /** The ad request of an espot request; blank UPCs are left out. */
    private fun ESpotRequest.toToaRequest(isCard: Boolean) = ToaRequest(
        source = ToaSource.valueOf(source.name),
        target = ToaTarget.valueOf(target.name),
        adType = if (isCard) AdType.CARD else AdType.BANNER,
        gtin13 = upcs.filter { it.isNotBlank() }.ifEmpty { null }
    )
}
