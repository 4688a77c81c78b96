/*
 * Bundles weekly ad events and deal entities into one Parcelable value, and Parcelize generates
 * the code that writes and reads it.
 */
package com.taltelin.mobile.weeklyads.model.circulars

import android.os.Parcelable
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity
import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdsEventEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppableWeeklyAdDeals(
    val events: List<ShoppableWeeklyAdsEventEntity>,
    val ads: List<ShoppableWeeklyAdDealEntity>
) : Parcelable
