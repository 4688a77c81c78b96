/*
 * Parcelable postal address read from JSON; Moshi maps the capitalised keys onto four non-null
 * strings through AddressJsonAdapter.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "AddressLine1")
    val addressLine: String,
    @Json(name = "State")
    val state: String,
    @Json(name = "ZipCode")
    val zipCode: String,
    @Json(name = "City")
    val city: String
) : Parcelable
