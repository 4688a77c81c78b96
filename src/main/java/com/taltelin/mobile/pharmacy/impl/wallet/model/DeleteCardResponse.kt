/*
 * Holds a delete-card reply: a status, the nested DeleteCardData payload, a status code, and an
 * optional error that defaults to null.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class DeleteCardResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "data")
    val data: DeleteCardData,
    @Json(name = "error")
    val error: String? = null,
    @Json(name = "statusCode")
    val statusCode: Int
)
