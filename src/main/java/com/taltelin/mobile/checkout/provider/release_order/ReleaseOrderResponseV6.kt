package com.taltelin.mobile.checkout.provider.release_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a release order (checkout) response from a backend server.
 *
 * @property orderId the [String] id associated with the submitted order
 * @property orderTotal the [Double] total cost which the customer will pay
 */
data class ReleaseOrderResponseV6(
    @Expose
    @SerializedName("orderId")
    val orderId: String,
    @Expose
    @SerializedName("orderAmount")
    val orderTotal: Double,
)
