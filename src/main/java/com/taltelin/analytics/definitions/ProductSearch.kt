/*
 * Describes the search behind a view: a required term and SearchType plus the optional search and
 * searchSavedId. LoadCouponSearch reuses SearchType for its type field.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The search that a view came from.
 */
@Parcelize
@Serializable
data class ProductSearch(
    val term: String,
    val searchType: SearchType,
    val search: String? = null,
    val searchSavedId: String? = null
) : Parcelable, Validatable {
    /**
     * Returns no errors, so even an empty term passes.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Five types, each encoded by its SerialName; for example, MktgAttribute becomes "mktg
     * attribute".
     */
    @Serializable
    enum class SearchType(override val value: String) : Value {
        @SerialName("natural")
        Natural("natural"),

        @SerialName("historical")
        Historical("historical"),

        @SerialName("predictive")
        Predictive("predictive"),

        @SerialName("mktg attribute")
        MktgAttribute("mktg attribute"),

        @SerialName("scan")
        Scan("scan");

        override fun toString(): String = value
    }
}
