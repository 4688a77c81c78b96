/*
 * Describes a product whose substitution preferences were submitted, for an analytics record. Four
 * properties have no default and must be supplied: quantitySelected, subType, and the two lists
 * subPreference and subUpcs. The elements of those lists are untyped Any? values, resolved through
 * contextual serializers and written to a Parcel with writeValue. Everything else, including the
 * numbered value0 to value14 slots, is Any? defaulting to null, so decoding tolerates their
 * absence.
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
 * The submit sub preferences product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class SubmitSubPreferencesProduct(
    val value0: @Contextual @RawValue Any? = null,
    val value1: @Contextual @RawValue Any? = null,
    val value2: @Contextual @RawValue Any? = null,
    val value3: @Contextual @RawValue Any? = null,
    val value4: @Contextual @RawValue Any? = null,
    val value5: @Contextual @RawValue Any? = null,
    val value6: @Contextual @RawValue Any? = null,
    val value7: @Contextual @RawValue Any? = null,
    val value8: @Contextual @RawValue Any? = null,
    val value9: @Contextual @RawValue Any? = null,
    val value10: @Contextual @RawValue Any? = null,
    val value11: @Contextual @RawValue Any? = null,
    val value12: @Contextual @RawValue Any? = null,
    val value13: @Contextual @RawValue Any? = null,
    val value14: @Contextual @RawValue Any? = null,
    val categoryCodes: @Contextual @RawValue Any? = null,
    val categoryNames: @Contextual @RawValue Any? = null,
    val deliveryAvailable: @Contextual @RawValue Any? = null,
    val displayName: @Contextual @RawValue Any? = null,
    val quantitySelected: Long,
    val shopAvailable: @Contextual @RawValue Any? = null,
    val modalitySelected: @Contextual @RawValue Any? = null,
    val originalPrice: @Contextual @RawValue Any? = null,
    val shipAvailable: @Contextual @RawValue Any? = null,
    val subPreference: List<@RawValue @Contextual Any?>,
    val subPreferenceProductPrice: @Contextual @RawValue Any? = null,
    val subType: String,
    val subUpcs: List<@RawValue @Contextual Any?>,
    val upc: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    // Returns no errors for any input, so an empty subPreference or subUpcs list, or a blank
    // subType, is accepted.
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    // Adds a fourth constant, Fresh, beyond the pickup, delivery and ship set used by some other
    // product types in this package. It is a distinct nested type, so its values do not
    // interchange with theirs.
    @Serializable
    enum class ProductModalitySelected(override val value: String) : Value {
        // Each @SerialName equals the value string, so encoding a constant and reading its value
        // give the same text, e.g. "fresh" for Fresh.
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("ship")
        Ship("ship"),
        @SerialName("fresh")
        Fresh("fresh");

        // Returns that text, so interpolating Fresh in a string template yields "fresh".
        override fun toString(): String = value
    }
}
