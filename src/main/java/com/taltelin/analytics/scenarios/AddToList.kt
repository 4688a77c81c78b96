/*
 * Holds the fields of an "add-to-list" analytics event as an immutable value that
 * kotlinx.serialization can encode and Parcelize can write to an Android Parcel. Most fields are
 * typed Any? with @Contextual and @RawValue. Their serializer is therefore looked up in the
 * format's SerializersModule, and their parceling falls to Parcel's generic value writer, so a
 * runtime type that either one cannot handle makes encoding fail. products is the only constructor
 * parameter without a default.
 */
package com.taltelin.analytics.scenarios

import android.os.Parcelable
import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.definitions.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Behavioral analytics record "add to list".
 */
@Parcelize
@Serializable
data class AddToList(
    val value0: @Contextual @RawValue Any? = null,
    val value1: @Contextual @RawValue Any? = null,
    val value2: @Contextual @RawValue Any? = null,
    val value3: @Contextual @RawValue Any? = null,
    val componentName: String? = null,
    val itemIndex: Long? = null,
    val orderId: String? = null,
    val products: List<@RawValue @Contextual Any?> ,
    val pageName: @Contextual @RawValue Any? = null,
    val coupon: List<Coupon>? = null,
    val listCount: Long? = null,
    val coupons: @Contextual @RawValue Any? = null,
    val dataClassification: DataClassification? = null
) : ScenarioData, Parcelable, Validatable {
    /**
     * A getter with no backing field, so it is neither serialized nor parcelled and copy() cannot
     * change it.
     */
    override val scenarioName: String get() = "add-to-list"

    override val schemaVersion: String get() = "1.0.0"

    /**
     * Returns an empty list for any path, so no field is ever reported.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    @Serializable
    enum class DataClassification(override val value: String) : Value {
        @SerialName("Highly Private Linked Personal Information")
        HighlyPrivateLinkedPersonalInformation("Highly Private Linked Personal Information"),

        @SerialName("Highly Private Embedded Personal Information")
        HighlyPrivateEmbeddedPersonalInformation("Highly Private Embedded Personal Information"),

        @SerialName("Protected Health Information")
        ProtectedHealthInformation("Protected Health Information");

        // Matches the @SerialName text, so printing a constant shows its serialized form.
        override fun toString(): String = value
    }
}
