/*
 * Holds the attributes of removing a product and continuing, as twenty-three optional fields that
 * all default to null, so the class can be built with no arguments. Only quantity is typed, as a
 * Long. The rest are untyped raw values, parceled by raw value, and when non-null they need a
 * contextual serializer for Any in the serializers module to be encoded.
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
 * The remove and continue product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class RemoveAndContinueProduct(
    val value0: @Contextual @RawValue Any? = null,
    val value1: @Contextual @RawValue Any? = null,
    val value2: @Contextual @RawValue Any? = null,
    val cartQuantity: @Contextual @RawValue Any? = null,
    val value4: @Contextual @RawValue Any? = null,
    val value5: @Contextual @RawValue Any? = null,
    val value6: @Contextual @RawValue Any? = null,
    val value7: @Contextual @RawValue Any? = null,
    val value8: @Contextual @RawValue Any? = null,
    val value9: @Contextual @RawValue Any? = null,
    val productStatusValue: @Contextual @RawValue Any? = null,
    val deliveryEligible: @Contextual @RawValue Any? = null,
    val pickupEligible: @Contextual @RawValue Any? = null,
    val shipEligible: @Contextual @RawValue Any? = null,
    val quantity: Long? = null,
    val salePrice: @Contextual @RawValue Any? = null,
    val modalitySelected: @Contextual @RawValue Any? = null,
    val categoryCode: @Contextual @RawValue Any? = null,
    val categoryDescription: @Contextual @RawValue Any? = null,
    val productNameDescription: @Contextual @RawValue Any? = null,
    val upc: @Contextual @RawValue Any? = null,
    val flashSaleEligible: @Contextual @RawValue Any? = null,
    val productToolValue: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Returns an empty list for any path.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Two tool values, encoded as "unavailable" and "undeliverable".
     */
    @Serializable
    enum class ProductToolValue(override val value: String) : Value {
        @SerialName("unavailable")
        Unavailable("unavailable"),
        @SerialName("undeliverable")
        Undeliverable("undeliverable");

        override fun toString(): String = value
    }

    /**
     * Three modalities, without "in store". Each SerialName matches its value, so toString output
     * equals the JSON text.
     */
    @Serializable
    enum class ProductModalitySelected(override val value: String) : Value {
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("ship")
        Ship("ship");

        override fun toString(): String = value
    }
}
