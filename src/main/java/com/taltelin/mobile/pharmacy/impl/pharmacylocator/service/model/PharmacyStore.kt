/*
 * Holds one pharmacy store record decoded from JSON by a Moshi-generated adapter, with each
 * property bound to a capitalized JSON key through @Json. The Parcelize-generated implementation
 * lets the record travel between Android components as a Parcelable.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only storeDepartments may be null or absent. The generated adapter throws when any other key is
 * missing or null, since none has a default. Parcelize writes every constructor property, so the
 * nested model types must themselves be parcelable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class PharmacyStore(
    @Json(name = "PharmacyHours")
    public val pharmacyHours: List<PharmacyHoursItem>,

    @Json(name = "StoreBannerName")
    public val storeBannerName: String,

    @Json(name = "PharmacyOpenText")
    public val pharmacyOpenText: String,

    @Json(name = "Address")
    public val address: Address,

    @Json(name = "DivisionNumber")
    public val divisionNumber: String,

    @Json(name = "Latitude")
    public val latitude: Double,

    @Json(name = "PharmacyOpenStatus")
    public val pharmacyOpenStatus: PharmacyOpenStatus,

    @Json(name = "Longitude")
    public val longitude: Double,

    @Json(name = "LocalName")
    public val localName: String,

    @Json(name = "StoreType")
    public val storeType: Int,

    @Json(name = "StoreDepartments")
    public val storeDepartments: List<StoreDepartmentsItem>?,

    @Json(name = "StoreNumber")
    public val storeNumber: String,

    @Json(name = "StoreServices")
    public val storeServices: StoreServices,

    @Json(name = "Distance")
    public val distance: Double,

    @Json(name = "VanityName")
    public val vanityName: String,

    @Json(name = "PharmacyPhoneNumber")
    public val pharmacyPhoneNumber: String
) : Parcelable
