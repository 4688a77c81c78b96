/*
 * Holds an espot with the time it was first seen; seenDuration gives elapsed milliseconds,
 * truncated to Int.
 */
package com.taltelin.mobile.espot.model

data class EspotAnalyticData(
    val espot: Espot,
    val startSeenTime: Long,
    val analyticsScope: ESpotAnalyticsScope
) {
    fun seenDuration(): Int = (System.currentTimeMillis() - startSeenTime).toInt()
}
