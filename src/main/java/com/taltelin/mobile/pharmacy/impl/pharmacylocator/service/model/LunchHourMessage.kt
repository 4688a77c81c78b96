/*
 * A plain value that holds a header and a body text for a lunch-hour message.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LunchHourMessage(
    val header: String,
    val body: String,
)
