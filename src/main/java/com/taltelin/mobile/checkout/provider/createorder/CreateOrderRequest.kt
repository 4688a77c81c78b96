/*
 * Wraps a single Order under the JSON key order for Gson.
 */
package com.taltelin.mobile.checkout.provider.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateOrderRequest(
    @Expose
    @SerializedName("order") val order: Order
)
