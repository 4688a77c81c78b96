/*
 * Holds the address, location and location id for an order as a Gson-mapped value whose fields all
 * default to null.
 */
package com.taltelin.mobile.checkout.provider.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.alayer.address.Location

/**
 * The shipDistributionCenter property reads and writes the JSON key fallbackFulfillment, not its
 * own name.
 */
data class CreateOrderModality(
    @Expose
    @SerializedName("address")
    val address: AddressContract? = null,
    @Expose
    @SerializedName("location")
    val location: Location? = null,
    @Expose
    @SerializedName("locationId")
    val locationId: String? = null,
    @Expose
    @SerializedName("fallbackFulfillment")
    val shipDistributionCenter: String? = null
)
