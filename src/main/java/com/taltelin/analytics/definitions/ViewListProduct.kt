/*
 * Describes one product shown in a list view, for an analytics record. quantity and the two
 * category lists are required. The lists hold untyped Any? elements, so codes and names need not
 * be strings. The remaining seven properties default to null and use contextual serializers and
 * Parcel.writeValue.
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
 * The view list product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class ViewListProduct(
    val listInput: @Contextual @RawValue Any? = null,
    val productName: @Contextual @RawValue Any? = null,
    val quantity: Long,
    val categoryIds: List<@RawValue @Contextual Any?>,
    val categoryNames: List<@RawValue @Contextual Any?>,
    val eligibleForDelivery: @Contextual @RawValue Any? = null,
    val eligibleForPickup: @Contextual @RawValue Any? = null,
    val productRegularPrice: @Contextual @RawValue Any? = null,
    val eligibleForShipping: @Contextual @RawValue Any? = null,
    val productId: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * No check is made: category lists of different lengths still yield an empty error list.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class ListInput(override val value: String) : Value {
        @SerialName("product")
        Product("product"),
        @SerialName("freeform")
        Freeform("freeform"),
        @SerialName("weekly ad")
        WeeklyAd("weekly ad");

        // Returns value, so WeeklyAd prints as "weekly ad".
        override fun toString(): String = value
    }
}
