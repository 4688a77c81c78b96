/*
 * Records an email preference flag for one category. The nested enum has a single category, so
 * emailPrefCategory is always SpecialsAndPromotions.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.Value
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The email preferences attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class EmailPreferences(
    val emailPreferenceFlag: Boolean,
    val emailPrefCategory: EmailPreferencesCategory
) : Parcelable, Validatable {
    /**
     * Returns an empty list for any path.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Encoded as "specials and promotions"; decoding any other string fails.
     */
    @Serializable
    enum class EmailPreferencesCategory(override val value: String) : Value {
        @SerialName("specials and promotions")
        SpecialsAndPromotions("specials and promotions");

        override fun toString(): String = value
    }
}
