/*
 * Holds the attributes of checking off a product. Only productQuantity and the two category lists
 * are required and typed; the other fields are untyped and null by default. The nested enum gives
 * four modality strings with their wire names.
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
 * The check item product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class CheckItemProduct(
    val eligibleForDelivery: @Contextual @RawValue Any? = null,
    val productQuantity: Long,
    val eligibleForPickup: @Contextual @RawValue Any? = null,
    val productModalitySelected: @Contextual @RawValue Any? = null,
    val eligibleForShipping: @Contextual @RawValue Any? = null,
    val categoryIds: List<@RawValue @Contextual Any?>,
    val categoryNames: List<@RawValue @Contextual Any?>,
    val productName: @Contextual @RawValue Any? = null,
    val productId: @Contextual @RawValue Any? = null,
    val productRegularPrice: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Returns no errors for any path.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Serialized by SerialName, so InStore is read and written as "in store" with a space, the
     * same text toString returns; decoding a string outside the four fails.
     */
    @Serializable
    enum class ProductModalitySelected(override val value: String) : Value {
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("ship")
        Ship("ship"),
        @SerialName("in store")
        InStore("in store");

        override fun toString(): String = value
    }
}
