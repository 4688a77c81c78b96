package com.taltelin.mobile.monetization.impl.analytics

import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope

/**
 * Holder for analytics for a [TargetedOnsiteAd]
 */
data class ToaAnalyticData(
    val toa: TargetedOnsiteAd,
    val startSeenTime: Long,
    val analyticsScope: ToaAnalyticsScope
) {
    /**
     * The duration from [startSeenTime] to now.
     */
    fun seenDuration(): Int = (System.currentTimeMillis() - startSeenTime).toInt()
}
