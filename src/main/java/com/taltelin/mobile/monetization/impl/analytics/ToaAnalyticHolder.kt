package com.taltelin.mobile.monetization.impl.analytics

import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Tracks analytics for a TOA based on visibility (user)
 */
class ToaAnalyticHolder @Inject constructor(private val telemeter: Telemeter) {

    // Map of the TOA id to its analytic data
    private val seenMap = mutableMapOf<String, ToaAnalyticData>()

    /**
     * Sends the TOA click analytics.
     *
     * @param toa The TOA that need to have the analytics sent.
     * @param analyticsScope The analytics scope to get the data for the analytics.
     */
    fun sendAnalyticClick(
        toa: TargetedOnsiteAd,
        analyticsScope: ToaAnalyticsScope?
    ) {
        // A click with no analytics scope is dropped and records nothing.
        analyticsScope?.let {
            // toa.position is passed as zero-based, matching the index of the load and end events.
            sendToaClickAnalytics(
                toa = toa,
                pageName = analyticsScope.pageName,
                componentName = ComponentName.Espot,
                zeroBasedPosition = toa.position,
                usageContext = EspotClick.UsageContext.EspotClick
            )
        }
    }

    /**
     * If the [TargetedOnsiteAd] is not already being tracked, start tracking it and mark it as seen.  If multiple
     * TOA share the same [TargetedOnsiteAd.id], only the first one "seen" will be tracked and have analytic
     * data sent.
     *
     * @param toa The TOA to that need to have the analytics sent.
     * @param analyticsScope The analytics scope to get the data for the analytics.
     */
    fun analyticVisible(toa: TargetedOnsiteAd, analyticsScope: ToaAnalyticsScope) {
        // Only the first visibility of an id sends a load event. Repeats are ignored until
        // analyticNotVisible removes the entry.
        if (addEspotToMap(toa, analyticsScope)) {
            sendVisibleAnalytic(toa, analyticsScope)
        }
    }

    /**
     * Sends toa load analytics for the particular [toa]
     */
    private fun sendVisibleAnalytic(toa: TargetedOnsiteAd, analyticsScope: ToaAnalyticsScope) {
        // toa.position is treated as zero-based here, so position 2 is reported as index 3.
        sendToaLoadAnalytics(
            toa = toa,
            pageName = analyticsScope.pageName,
            zeroBasedPosition = toa.position
        )
    }

    /**
     * Not visible anymore, so sends the end analytics if it was seen and removes the [TargetedOnsiteAd]
     * from the map of tracked TOA.
     *
     * @param toa The TOA to have analytics recorded of
     */
    fun analyticNotVisible(toa: TargetedOnsiteAd) {
        // startSeenTime 0 marks an entry hidden by viewPaused, whose end event was already sent.
        // Only a currently visible entry sends one here.
        seenMap[toa.id]?.let {
            if (it.startSeenTime > 0) {
                sendGoneAnalytic(it)
            }
            // Remove the analytic holder data after sending the analytics
            seenMap.remove(toa.id)
        }
    }

    /**
     * Sends analytic for toa end
     */
    private fun sendGoneAnalytic(toaData: ToaAnalyticData) = sendToaEndAnalytics(
        toa = toaData.toa,
        pageName = toaData.analyticsScope.pageName,
        duration = toaData.seenDuration(),
        zeroBasedPosition = toaData.toa.position
    )

    /**
     * Mark TOA that were hidden as seen because the screen was resumed.
     */
    fun viewResumed() {
        // The filtered list is a snapshot, so writing back into seenMap inside the loop never
        // changes the collection being iterated.
        val seenHidden = seenMap.values.toMutableList()
            .filter { it.startSeenTime == 0L }

        seenHidden.forEach {
            // Timing restarts at resume, and a fresh load event is sent for each hidden entry.
            seenMap[it.toa.id] = it.copy(startSeenTime = System.currentTimeMillis())
            sendVisibleAnalytic(it.toa, it.analyticsScope)
        }
    }

    /**
     * Mark TOA that were seen as hidden because the screen was paused.
     */
    fun viewPaused() {
        val seenHidden = seenMap.values.toMutableList()
            .filter { it.startSeenTime > 0L }

        // sendGoneAnalytic gets the entry from before the copy, so the duration runs from the
        // original start time. The map keeps 0 to mark it hidden.
        seenHidden.forEach {
            seenMap[it.toa.id] = it.copy(startSeenTime = 0L)
            sendGoneAnalytic(it)
        }
    }

    private fun addEspotToMap(espot: TargetedOnsiteAd, analyticsScope: ToaAnalyticsScope): Boolean {
        // The id is the key, so a second TOA with the same id is never tracked while the first is
        // in the map.
        if (seenMap[espot.id] == null) {
            seenMap[espot.id] = ToaAnalyticData(espot, System.currentTimeMillis(), analyticsScope)
            return true
        }

        return false
    }

    private fun sendToaLoadAnalytics(
        toa: TargetedOnsiteAd,
        pageName: AppPageName,
        zeroBasedPosition: Int? = null,
        omitIndex: Boolean = false
    ) {
        // A null index, which happens only with omitIndex, is recorded as 0.
        telemeter.record(
            ToaEvent.ToaLoadEvent(
                toa = toa,
                pageName = pageName,
                toaItemIndex = getToaItemIndex(omitIndex, toa, zeroBasedPosition) ?: 0
            )
        )
    }

    private fun sendToaEndAnalytics(
        toa: TargetedOnsiteAd,
        pageName: AppPageName,
        duration: Int,
        zeroBasedPosition: Int? = null,
        omitIndex: Boolean = false
    ) {
        telemeter.record(
            ToaEvent.ToaEndEvent(
                toa = toa,
                pageName = pageName,
                duration = duration,
                toaItemIndex = getToaItemIndex(omitIndex, toa, zeroBasedPosition) ?: 0
            )
        )
    }

    private fun sendToaClickAnalytics(
        toa: TargetedOnsiteAd,
        pageName: AppPageName,
        componentName: ComponentName,
        zeroBasedPosition: Int? = null,
        omitIndex: Boolean = false,
        usageContext: EspotClick.UsageContext
    ) {
        telemeter.record(
            ToaEvent.ToaClickEvent(
                toa = toa,
                pageName = pageName,
                componentName = componentName,
                toaItemIndex = getToaItemIndex(omitIndex, toa, zeroBasedPosition) ?: 0,
                usageContext = usageContext
            )
        )
    }

    /**
     * Determines the item index to be used for analytics purposes.
     *
     * @param omitIndex whether the item index should be omitted
     * @param toa the toa in question
     * @param zeroBasedPosition zero based index if available, if not null it will be incremented
     * to be 1 based.
     *
     * @return the item index that should be used in analytics. Null for omitted.
     */
    private fun getToaItemIndex(
        omitIndex: Boolean,
        toa: TargetedOnsiteAd,
        zeroBasedPosition: Int?
    ) = if (omitIndex) {
        null
    } else {
        // A given zero-based position becomes one-based, for example 0 becomes 1. Without one,
        // toa.position is used as is.
        zeroBasedPosition?.plus(1) ?: toa.position
    }
}
