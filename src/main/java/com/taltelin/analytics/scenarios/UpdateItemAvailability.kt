/*
 * Captures an "update-item-availability" event for a basket. basketId, the three Long values,
 * falloutReason and pageName are required. value1 and lineItems are untyped and rely on a
 * contextual serializer and on types Parcel.writeValue accepts. Only those two and
 * dataClassification may be left out. FalloutReason has one constant, so every instance carries
 * "zero quantity".
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import com.taltelin.analytics.values.AppPageName
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "update item availability".
 */
@Parcelize
@Serializable
data class UpdateItemAvailability(
    val basketId: String,
    val value1: @Contextual @RawValue Any? = null,
    val value2: Long,
    val value3: Long,
    val value4: Long,
    val falloutReason: FalloutReason,
    val pageName: AppPageName,
    val lineItems: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * This getter is not a constructor property, so it is neither serialized nor parcelled.
     */
    override val scenarioName: String get() = "update-item-availability"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * No field is checked; the result is empty for every instance.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Decoding any falloutReason string other than "zero quantity" makes kotlinx.serialization
     * throw, and so does leaving the field out.
     */
    @Serializable
    enum class FalloutReason(override val value: String) : Value {
        @SerialName("zero quantity")
        ZeroQuantity("zero quantity");

        override fun toString(): String = value
    }

    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("pickup cart")
        PickupCart("pickup cart"),
        @SerialName("delivery cart")
        DeliveryCart("delivery cart"),
        @SerialName("item fallout")
        ItemFallout("item fallout");

        override fun toString(): String = value
    }

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        override fun toString(): String = value
    }
}
