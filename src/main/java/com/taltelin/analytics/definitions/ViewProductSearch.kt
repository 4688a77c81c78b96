/*
 * Captures the term, type and search id of a product search. All three are Any? defaulting to
 * null; they are serialized contextually and parcelled with writeValue.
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
 * The view product search attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class ViewProductSearch(
    val term: @Contextual @RawValue Any? = null,
    val type: @Contextual @RawValue Any? = null,
    val pssId: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Returns an empty list even when every field is null.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Has a single constant, Natural, encoded as "natural"; type is Any?, so storing this constant
     * there is optional.
     */
    @Serializable
    enum class SearchType(override val value: String) : Value {
        @SerialName("natural")
        Natural("natural");

        override fun toString(): String = value
    }
}
