/*
 * Wraps the list of shoppable weekly ad circulars under one data field.
 */
package com.taltelin.mobile.network.circulars.response

import com.taltelin.mobile.weeklyads.model.entity.ShoppableWeeklyAdCircular

data class ShoppableWeeklyAdsCircularsResponse(
    val data: List<ShoppableWeeklyAdCircular>
)
