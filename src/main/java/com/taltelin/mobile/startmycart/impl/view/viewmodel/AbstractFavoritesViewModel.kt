package com.taltelin.mobile.startmycart.impl.view.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel

import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.list.analytics.EspotAnalyticsEvent
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.datetime.DateTimeUtil
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.telemetry.Telemeter

abstract class AbstractFavoritesViewModel : ViewModel() {

    /**
     * LAF selectors
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val lafSelectors: LAFSelectors

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val telemeter: Telemeter

    /**
     * Must be assigned before any espot callback below runs, because every recorded event reads it
     * and an unassigned lateinit property throws on access.
     */
    lateinit var scope: AnalyticsScopeWithEspots

    // Keeps track of the time that an espot has started being visible to
    // time the "Make a good impression", where we will need to know both
    // when the espot started being visible and when it ends.
    private val visibleEspotsMap: MutableMap<Espot, Long> = LinkedHashMap()
    /**
     * Every read and write of visibleEspotsMap in this class goes through this lock, since
     * LinkedHashMap is not thread-safe on its own.
     */
    private val visibleEspotLock = Object()

    /**
     * Returns the live map itself, not a copy, so writes made through it skip visibleEspotLock.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val visibleEspots: MutableMap<Espot, Long>
        get() = visibleEspotsMap

    /**
     * The start event carries no visibleTime. Calling this again for an espot already in the map
     * overwrites its start time.
     */
    private fun recordStart(espot: Espot) {
        val currentStartTime = DateTimeUtil.getCurrentTimeInMillis()
        visibleEspotsMap[espot] = currentStartTime
        telemeter.record(
            EspotAnalyticsEvent.EspotMakeAGoodImpression(
                scope = scope,
                espot = espot,
                position = espot.position.toZeroBasedPosition()
            )
        )
    }

    private fun recordEnd(espot: Espot, startTime: Long) {
        val currentTime = DateTimeUtil.getCurrentTimeInMillis()
        // For example, a start of 1000 and a current time of 4500 give a visibleTime of 3500.
        val timeElapsed = currentTime - startTime
        telemeter.record(
            EspotAnalyticsEvent.EspotMakeAGoodImpression(
                scope = scope,
                espot = espot,
                visibleTime = timeElapsed,
                position = espot.position.toZeroBasedPosition()
            )
        )
    }

    /**
     * Called to provide feedback to the ViewModel that the espot has
     * appeared on screen and should have its appearance recorded by pushing
     * it into the [visibleEspotsMap] and sending an appeared for it to
     * take.
     */
    fun espotVisible(espot: Espot) {
        synchronized(visibleEspotLock) {
            recordStart(espot)
        }
    }

    /**
     * Called to provide feedback to the ViewModel that the espot has
     * disappeared from screen and should have its appearance recorded by pulling
     * it out of the [visibleEspotsMap] and sending an disappeared for it to
     * take.
     */
    fun espotGone(espot: Espot): Unit? =
        synchronized(visibleEspotLock) {
            // Yields null when the espot was never marked visible or was already removed, so no
            // end event is sent and the function returns null.
            val espotStartTime = visibleEspotsMap.remove(espot)
            espotStartTime?.let {
                recordEnd(espot, it)
            }
        }

    /**
     * Records a click from an espot
     *
     * [espot] The espot that has been tapped
     */
    fun espotClicked(espot: Espot) {
        telemeter.record(
            EspotAnalyticsEvent.EspotClickedEvent(
                scope = scope,
                espot = espot
            )
        )
    }

    /**
     * Records that espots on the screen have been hidden this is used to allow quiet recording of espots that may
     * disappear by hiding a modal. The espots stay in [visibleEspotsMap] so that they can be reinstated by
     * [showAllEspots].
     */
    fun hideAllEspots() {
        synchronized(visibleEspotLock) {
            // Entries and their start times stay in the map, so a later espotGone still finds the
            // espot and measures from its stored start time.
            with(visibleEspots.iterator()) {
                forEach {
                    it.key.also { espot ->
                        recordEnd(espot, it.value)
                    }
                }
            }
        }
    }

    /**
     * Reinstates espots that may have been view before being modal hidden.
     */
    fun showAllEspots() {
        synchronized(visibleEspotLock) {
            // Replacing the value of an existing key is not a structural change to a
            // LinkedHashMap, so resetting start times while iterating its keys does not throw
            // ConcurrentModificationException.
            with(visibleEspots.keys.iterator()) {
                forEach {
                    recordStart(it)
                }
            }
        }
    }
}
