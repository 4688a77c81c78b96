package com.taltelin.mobile.newoptup.impl.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/**
 * OptUp wrapper object for api response data
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OptUpMniOrderWrapperResponse(
   val data : OptUpMniOrderResponse
)
