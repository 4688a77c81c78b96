/*
 * Holds the name, UPC, categories, eligibility flags, prices and optional monetization and
 * personalization details of a product shown beside coupons. Eight properties have no default and
 * must be supplied. Monetization and Personalization are typed values, so each needs its own
 * serializer and Parcelable support.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * A product shown beside coupons.
 */
@Parcelize
@Serializable
data class ViewCouponProduct(
    val name: String,
    val upc: String,
    val categoryCodes: List<String>,
    val categoryDescription: List<String>? = null,
    val yellowTag: Boolean,
    val isDeliveryEligible: Boolean,
    val isPickupEligible: Boolean,
    val isShipEligible: Boolean,
    val isMegaEvent: Boolean,
    val deliveryPrice: Double? = null,
    val pickupPrice: Double? = null,
    val shipPrice: Double? = null,
    val megadealDetails: String? = null,
    val monetization: Monetization? = null,
    val pznTag: Personalization? = null
) : Parcelable, Validatable {
    /**
     * Returns an empty list for every instance.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
