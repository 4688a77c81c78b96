/*
 * Holds the decoded delivery options reply. The list may be null, and Moshi generates its adapter.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeliveryOptionsResponse(
    val deliveryOptions: List<DeliveryOptions>?
)
