package com.taltelin.mobile.pharmacy.impl.wallet.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ## DeleteCardData
 *
 * The payload for DeleteCardResponse
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteCardData(
    @Json(name = "deleteCard")
    val deleteCard: String
)
