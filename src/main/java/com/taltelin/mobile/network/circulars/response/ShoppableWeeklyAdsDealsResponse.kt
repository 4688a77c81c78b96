/*
 * Wraps the shoppable weekly ad deals model under a data field.
 */
package com.taltelin.mobile.network.circulars.response

import com.taltelin.mobile.weeklyads.model.circulars.ShoppableWeeklyAdDeals

data class ShoppableWeeklyAdsDealsResponse(
    val data: ShoppableWeeklyAdDeals
)
