/*
 * Holds one coupon card's identifiers, eligibility flags and optional details, with optional
 * nested Monetization and Personalization. couponID, taltelinCouponID, couponLoaded and the four
 * eligibility flags have no default and must be supplied; all the others default to null.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * A coupon card as a coupon view reports it.
 */
@Parcelize
@Serializable
data class CouponCardCoupon(
    val couponID: String,
    val taltelinCouponID: String,
    val couponBrand: String? = null,
    val couponCategory: String? = null,
    val couponDescription: String? = null,
    val couponLoaded: Boolean,
    val couponNumberOfUses: Long? = null,
    val couponProductsNeeded: Long? = null,
    val couponSavings: Double? = null,
    val deliveryEligible: Boolean,
    val inStoreEligible: Boolean,
    val pickupEligible: Boolean,
    val shipEligible: Boolean,
    val clicklistOffers: Boolean? = null,
    val monetization: Monetization? = null,
    val pznTag: Personalization? = null,
    val sequence: Long? = null
) : Parcelable, Validatable {
    /**
     * Always empty; the nested monetization and pznTag are not validated.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
