/*
 * Holds a delivery address that Moshi maps to and from JSON, reading the key "zip" into zipCode,
 * and formats it as display text.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryAddress(
    val addressId: String,
    val address1: String,
    val address2: String?,
    val city: String,
    val state: String,
    @Json(name = "zip") val zipCode: String
) {
    val addressAsText: String get() {
        val builder = StringBuilder()

        builder.append(this.address1)
        // A null or blank address2 adds no line, so address1 A, city C, state S and zip Z give
        // "A\nC, S Z".
        if (!address2.isNullOrBlank()) {
            builder.append("\n" + address2)
        }
        builder.append("\n" + this.city + ", " + this.state + " " + this.zipCode)

        return builder.toString()
    }
}
