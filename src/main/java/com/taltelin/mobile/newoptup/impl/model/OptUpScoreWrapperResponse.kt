/*
 * Holds the scores object found under the JSON key data.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptUpScoreWrapperResponse(
    val data: OptUpScoresResponse,
)
