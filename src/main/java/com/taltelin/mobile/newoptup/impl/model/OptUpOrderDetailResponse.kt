package com.taltelin.mobile.newoptup.impl.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.typeadapters.DateString
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Data object for items purchased in a transaction
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OptUpOrderDetailResponse(
    val score: Int = 0,
    val maintainPercent: Int = 0,
    val moderatePercent: Int = 0,
    val minimizePercent: Int = 0,
    val itemCount: Int = 0,
    @Json(name = "timestamp")
    @DateString
    val orderDate: ZonedDateTime,
    val receiptKey: String,
    @Json(name = "mniProducts")
    val products: List<OptUpProductsResponse> = emptyList()
)
