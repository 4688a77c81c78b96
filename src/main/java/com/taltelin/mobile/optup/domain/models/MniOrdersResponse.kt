/*
 * Top-level Gson model of the orders response; its data object wraps the orders list.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MniOrdersResponse(
    @Expose
    @SerializedName("data")
    val data: Data
)
