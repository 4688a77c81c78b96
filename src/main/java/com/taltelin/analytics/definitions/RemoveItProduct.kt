/*
 * Holds one product's fulfilment eligibility flags, quantity, price, chosen modality, removal flag
 * and category lists for a remove-it analytics record, and supports both Android Parcelize and
 * kotlinx.serialization. Ten properties, isYellowTag among them, have no default, so they must be
 * passed to the constructor and present when decoding. The five nullable ones (name, upc and the
 * three per-modality prices) default to null and may be left out.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The remove it product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class RemoveItProduct(
    val deliveryEligible: Boolean,
    val pickupEligible: Boolean,
    val shipEligible: Boolean,
    val itemQuantity: Long,
    val price: Double,
    val productModalitySelected: ProductModalitySelected,
    val isRemoved: Boolean,
    val categoryCode: List<String>,
    val categoryDescription: List<String>,
    val name: String? = null,
    val upc: String? = null,
    val deliveryPrice: Double? = null,
    val pickupPrice: Double? = null,
    val shipPrice: Double? = null,
    val isYellowTag: Boolean
) : Parcelable, Validatable {
    /**
     * Returns an empty list for any currentPath and any field values, so this type reports no
     * ValidationError, even for a negative itemQuantity or price.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ProductModalitySelected(override val value: String) : Value {
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("ship")
        Ship("ship");

        // Makes string output match the wire form, e.g. Ship.toString() gives "ship" instead of
        // the constant name "Ship".
        override fun toString(): String = value
    }
}
