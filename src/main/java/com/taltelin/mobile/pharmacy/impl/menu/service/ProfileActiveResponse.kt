package com.taltelin.mobile.pharmacy.impl.menu.service

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Response returned for the active patient profile endpoint.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProfileActiveResponse(
    val isActive: Boolean? = false
)
