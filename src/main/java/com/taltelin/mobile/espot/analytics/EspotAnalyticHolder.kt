package com.taltelin.mobile.espot.analytics

import com.taltelin.analytics.scenarios.EspotClick
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.model.EspotAnalyticData
import javax.inject.Inject

/**
 * Tracks visible espots by espotId; a startSeenTime of 0 marks an entry paused by viewPaused, and
 * a value above 0 means it is being timed.
 */
class EspotAnalyticHolder @Inject constructor(
    private val espotAnalyticsWrapper: EspotAnalyticsWrapper
) {

    // linked so that it returns items in the order they were put into the map
    private val seenMap = mutableMapOf<String, EspotAnalyticData>()

    // Click analytics are only sent when a scope is given.
    fun sendAnalyticClick(espot: Espot, analyticsScope: ESpotAnalyticsScope?) {
        analyticsScope?.let { scope ->
            espotAnalyticsWrapper.sendEspotClickAnalytics(
                espot,
                scope.pageName,
                ComponentName.Espot,
                usageContext = EspotClick.UsageContext.EspotClick
            )
        }
    }

    fun analyticVisible(espot: Espot, analyticsScope: ESpotAnalyticsScope) {
        // The load analytic fires only on the first sighting; repeat calls do nothing until
        // analyticNotVisible removes the entry.
        if (addEspotToMap(espot, analyticsScope)) {
            sendVisibleAnalytic(espot, analyticsScope)
        }
    }

    private fun sendVisibleAnalytic(espot: Espot, analyticsScope: ESpotAnalyticsScope) {
        espotAnalyticsWrapper.sendEspotLoadAnalytics(espot, analyticsScope.pageName, espot.position)
    }

    fun analyticNotVisible(espot: Espot) {
        // The entry is removed even when paused, so a later analyticVisible counts as a new
        // sighting and sends load again.
        seenMap[espot.espotId]?.let {
            if (it.startSeenTime > 0) {
                // only send analytics if was actually seen
                sendGoneAnalytic(it)
            }
            seenMap.remove(espot.espotId)
        }
    }

    private fun sendGoneAnalytic(espotData: EspotAnalyticData) {
        espotAnalyticsWrapper.sendEspotEndAnalytics(
            espotData.espot, espotData.analyticsScope.pageName,
            espotData.seenDuration(), espotData.espot.position
        )
    }

    /*
        Engineer Note:
        When the view is resumed we want to restart the 'visible' timer.
     */
    fun viewResumed() {
        /*
            Collect the items first; setting onto the original map while iterating it
            causes a ConcurrentModificationException.
         */
        val resumedItems = ArrayList<EspotAnalyticData>()
        seenMap.values.forEach {
            if (it.startSeenTime == 0L) {
                resumedItems.add(it)
            }
        }

        resumedItems.forEach {
            // Restarting the timer here means the next gone analytic measures only time since
            // resume.
            seenMap[it.espot.espotId] = it.copy(startSeenTime = System.currentTimeMillis())
            sendVisibleAnalytic(it.espot, it.analyticsScope)
        }
    }

    // only end analytic visible tracking for items that have a start time
    fun viewPaused() {
        /*
            Collect the items first; setting onto the original map while iterating it
            causes a ConcurrentModificationException.
         */
        val pausedItems = ArrayList<EspotAnalyticData>()
        seenMap.values.forEach {
            if (it.startSeenTime > 0) {
                pausedItems.add(it)
            }
        }

        pausedItems.forEach {
            seenMap[it.espot.espotId] = it.copy(startSeenTime = 0L)
            // Passes the original entry, which still holds its start time, so seenDuration covers
            // the whole visible stretch before the pause.
            sendGoneAnalytic(it)
        }
    }

    /*
        Engineer Note
        Returns true if the espot was added, so the visible analytic is only sent once per espot
     */
    private fun addEspotToMap(espot: Espot, analyticsScope: ESpotAnalyticsScope): Boolean {
        var addedItem = false
        // An existing entry is left untouched, which keeps its start time and scope.
        seenMap[espot.espotId] ?: run {
            seenMap[espot.espotId] =
                EspotAnalyticData(espot, System.currentTimeMillis(), analyticsScope)
            addedItem = true
        }

        return addedItem
    }
}
