package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The view coupon product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class ViewCouponProduct(
    val isDeliveryEligible: @Contextual @RawValue Any? = null,
    val isInStoreEligible: Boolean? = null,
    val isPickUpEligible: @Contextual @RawValue Any? = null,
    val isShipEligible: @Contextual @RawValue Any? = null,
    val isOnSale: @Contextual @RawValue Any? = null,
    val categoryIds: @Contextual @RawValue Any? = null,
    val categoryNames: @Contextual @RawValue Any? = null,
    val name: @Contextual @RawValue Any? = null,
    val upc: @Contextual @RawValue Any? = null,
    val monetization: @Contextual @RawValue Any? = null,
    val isMegaEvent: @Contextual @RawValue Any? = null,
    val isPickupEligible: @Contextual @RawValue Any? = null,
    val yellowTag: @Contextual @RawValue Any? = null,
    val categoryCodes: @Contextual @RawValue Any? = null,
    val categoryDescription: @Contextual @RawValue Any? = null,
    val pznTag: @Contextual @RawValue Any? = null,
    val deliveryPrice: @Contextual @RawValue Any? = null,
    val megadealDetails: @Contextual @RawValue Any? = null,
    val pickupPrice: @Contextual @RawValue Any? = null,
    val shipPrice: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
