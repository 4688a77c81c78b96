/*
 * Wraps a single shoppable weekly ad deal entity under a data field.
 */
package com.taltelin.mobile.network.circulars.response

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdDealEntity

data class ShoppableWeeklyAdsDealResponse(
    val data: ShoppableWeeklyAdDealEntity
)
