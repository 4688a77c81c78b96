/*
 * Records a product whose availability was updated, for an analytics record. Only quantity (Long)
 * and price (Double) lack defaults, so they must be given when constructing and present when
 * decoding. The other seventeen properties are Any? defaulting to null, serialized through
 * contextual serializers and parcelled with writeValue. productModalitySelected is typed Any?, so
 * the nested enum is one possible value for it rather than a requirement.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The update item availability product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class UpdateItemAvailabilityProduct(
    val deliverable: @Contextual @RawValue Any? = null,
    val marketplace: @Contextual @RawValue Any? = null,
    val quantity: Long,
    val pickup: @Contextual @RawValue Any? = null,
    val productModalitySelected: @Contextual @RawValue Any? = null,
    val price: Double,
    val shippable: @Contextual @RawValue Any? = null,
    val categoryIds: @Contextual @RawValue Any? = null,
    val categoryNames: @Contextual @RawValue Any? = null,
    val itemName: @Contextual @RawValue Any? = null,
    val upc: @Contextual @RawValue Any? = null,
    val sellerName: @Contextual @RawValue Any? = null,
    val categoryCodes: @Contextual @RawValue Any? = null,
    val deliveryAvailable: @Contextual @RawValue Any? = null,
    val displayName: @Contextual @RawValue Any? = null,
    val shopAvailable: @Contextual @RawValue Any? = null,
    val modality: @Contextual @RawValue Any? = null,
    val shipAvailable: @Contextual @RawValue Any? = null,
    val isMarketplace: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Accepts every instance by returning an empty list, including one with a negative quantity or
     * price.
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

        // Returns value, so Pickup prints as "pickup".
        override fun toString(): String = value
    }
}
