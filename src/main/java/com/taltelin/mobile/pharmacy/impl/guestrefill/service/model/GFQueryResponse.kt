package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Query response model.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class GFQueryResponse(val details: Details?, val successful: Boolean)
