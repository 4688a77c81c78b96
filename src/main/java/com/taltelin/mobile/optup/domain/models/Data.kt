/*
 * Gson model for the orders list nested under the response's data field.
 */
package com.taltelin.mobile.optup.domain.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data (
    @Expose
    @SerializedName("orders")
    val orders : List<Orders>,
)
