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
 * The coupon card coupon attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class CouponCardCoupon(
    val deliveryEligible: @Contextual @RawValue Any? = null,
    val inStoreEligible: @Contextual @RawValue Any? = null,
    val pickupEligible: @Contextual @RawValue Any? = null,
    val shipEligible: @Contextual @RawValue Any? = null,
    val couponBrand: @Contextual @RawValue Any? = null,
    val couponCategory: @Contextual @RawValue Any? = null,
    val couponDescription: @Contextual @RawValue Any? = null,
    val couponLoaded: @Contextual @RawValue Any? = null,
    val couponNumberOfUses: @Contextual @RawValue Any? = null,
    val couponProductsNeeded: @Contextual @RawValue Any? = null,
    val couponSavings: @Contextual @RawValue Any? = null,
    val taltelinCouponID: @Contextual @RawValue Any? = null,
    val couponID: @Contextual @RawValue Any? = null,
    val clicklistOffers: @Contextual @RawValue Any? = null,
    val monetization: Monetization,
    val pznTag: @Contextual @RawValue Any? = null,
    val sequence: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
