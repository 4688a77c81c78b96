/*
 * Wraps a list of shoppable weekly ad errors under an errors field.
 */
package com.taltelin.mobile.network.circulars.response

import com.taltelin.mobile.weeklyads.model.circulars.ShoppableWeeklyAdsError

data class ShoppableWeeklyAdsErrorResponse(
    val errors: List<ShoppableWeeklyAdsError>
)
