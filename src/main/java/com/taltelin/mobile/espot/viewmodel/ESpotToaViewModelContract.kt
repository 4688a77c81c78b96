package com.taltelin.mobile.espot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd

/**
 * What a page asks of its espot: load the ad of a request, show it, open it, and record its
 * analytics while it is seen.
 */
abstract class ESpotToaViewModelContract : ViewModel() {
    /** The ad to show, or null when there is none. */
    abstract val showESpotToa: LiveData<TargetedOnsiteAd?>

    /** The link of the ad that was clicked. */
    abstract val goToESpotToaEvent: LiveData<String>

    abstract fun loadToa(
        eSpotRequest: ESpotRequest,
        analyticsScope: ESpotAnalyticsScope,
        isCard: Boolean = false,
        shouldAllowRepeatAnalytics: Boolean = true,
        shouldSendAnalyticsOnLoading: Boolean = true
    )

    abstract fun onESpotToaClicked(toa: TargetedOnsiteAd)

    abstract fun sendEspotLoadAnalytics()

    abstract fun sendEspotEndAnalytics()
}
