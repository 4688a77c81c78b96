package com.taltelin.mobile.storeordering.network.domain.fresh

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A store as the order-ahead service describes it. */
@JsonClass(generateAdapter = false)
data class StoreResponse(
    @Json(name = "DivisionCode")
    val divisionCode: String? = null,
    @Json(name = "StoreNo")
    val number: String? = null,
    @Json(name = "VanityName")
    val vanityName: String? = null
)
