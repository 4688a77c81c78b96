package com.taltelin.mobile.newoptup.impl.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * Image response
 *
 * @property sizes - the sizes property
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OptUpProductImageResponse(
    val sizes: Set<OptUpProductImageSizeResponse> = setOf()
)
