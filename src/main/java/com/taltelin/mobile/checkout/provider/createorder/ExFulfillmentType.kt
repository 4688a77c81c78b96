/*
 * Lists the fulfillment types, each pairing an enum constant with an identical external string and
 * Gson name.
 */
package com.taltelin.mobile.checkout.provider.createorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * externalValue always equals the constant's own name.
 */
enum class ExFulfillmentType(val externalValue: String) {
    @Expose
    @SerializedName("PICKUP")
    PICKUP("PICKUP"),

    @Expose
    @SerializedName("DELIVERY")
    DELIVERY("DELIVERY"),

    @Expose
    @SerializedName("SHIP")
    SHIP("SHIP"),

    @Expose
    @SerializedName("IN_STORE")
    IN_STORE("IN_STORE")
}
