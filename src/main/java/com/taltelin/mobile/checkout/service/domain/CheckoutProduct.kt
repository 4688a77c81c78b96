/*
 * Holds one product's checkout attributes as an immutable, parcelable data class, so it can be
 * passed between Android components inside a Bundle or Intent. Every property is nullable and
 * defaults to null, so callers can build an instance from partial data by naming only the fields
 * they have.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the parcel writing and reading from the primary constructor
 * properties, so the nested FamilyTree and ComputedMembershipItemData types must also be
 * parcelable types.
 */
@Parcelize
data class CheckoutProduct(
    val ageRestrictedCode: String? = null,
    val alcohol: Boolean? = null,
    val averageWeightPerUnit: String? = null,
    val hazardous: String? = null,
    val heatSensitive: Boolean? = null,
    val id: String? = null,
    val taltelinOwnedEcommerceDescription: String? = null,
    val marketingBrandName: String? = null,
    val packageHeight: String? = null,
    val packageLength: String? = null,
    val packageWidth: String? = null,
    val prop65WarningNotice: String? = null,
    val randomWeight: Boolean? = null,
    val shipsWithColdPack: Boolean? = null,
    val snapEligible: String? = null,
    val taxCode: String? = null,
    val familyTree: FamilyTree? = null,
    val temperatureIndicatorCode: String? = null,
    val sellBy: String? = null,
    val subscriptionDurationQuantity: Int? = null,
    val subscriptionDurationUomCode: String? = null,
    val subscriptionDurationUomName: String? = null,
    val subscriptionItemFlag: Boolean? = null,
    val subscriptionTypeName: String? = null,
    val subscriptionTypeCode: String? = null,
    val renewsToGtin: String? = null,
    val computedMembershipItemData: ComputedMembershipItemData? = null,
    val tareValue: Double? = null,
) : Parcelable {

    companion object {
        /**
         * As a compile-time constant in the companion, this is read as
         * CheckoutProduct.FOOD_STAMP_ELIGIBLE without needing an instance.
         */
        const val FOOD_STAMP_ELIGIBLE = "FoodStampEligible"
    }
}
