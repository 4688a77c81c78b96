/*
 * Holds the results of an in-app search: two counts, the phrase, a required SearchType and further
 * optional fields named value2 to value14. recordsReturned, totalRecords, phrase and searchType
 * must be given. value2 is a Long, value14 is a String, and the rest are untyped raw values.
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
 * The internal search search attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class InternalSearchSearch(
    val recordsReturned: Long,
    val totalRecords: Long,
    val value2: Long? = null,
    val phrase: String,
    val searchType: SearchType,
    val value5: @Contextual @RawValue Any? = null,
    val value6: @Contextual @RawValue Any? = null,
    val value7: @Contextual @RawValue Any? = null,
    val value8: @Contextual @RawValue Any? = null,
    val value9: @Contextual @RawValue Any? = null,
    val value10: @Contextual @RawValue Any? = null,
    val value11: @Contextual @RawValue Any? = null,
    val value12: @Contextual @RawValue Any? = null,
    val value13: @Contextual @RawValue Any? = null,
    val value14: String? = null
) : Parcelable, Validatable {
    /**
     * Returns an empty list for any path, and nothing compares recordsReturned with totalRecords.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Unlike ProductSearch.SearchType, this set includes list but not mktg attribute or scan, so
     * the two enums can't be swapped.
     */
    @Serializable
    enum class SearchType(override val value: String) : Value {
        @SerialName("list")
        List("list"),
        @SerialName("natural")
        Natural("natural"),
        @SerialName("historical")
        Historical("historical"),
        @SerialName("predictive")
        Predictive("predictive");

        override fun toString(): String = value
    }

    /**
     * A single option, encoded as "autocomplete".
     */
    @Serializable
    enum class PredictiveOption(override val value: String) : Value {
        @SerialName("autocomplete")
        Autocomplete("autocomplete");

        override fun toString(): String = value
    }
}
