/*
 * Bundles category sections for display with a targeted onsite ad, which may be null.
 */
package com.taltelin.mobile.weeklyads.model.circulars

import com.taltelin.mobile.monetization.model.TargetedOnsiteAd

data class WeeklyAdCircularsViewData(
    val adapterItems: List<WeeklyAdAdapterSection>,
    val toa: TargetedOnsiteAd?
)
