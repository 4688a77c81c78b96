/*
 * Holds the circularId of a weekly ad for an analytics record. It is the only property and has no
 * default, so decoding needs it.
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
 * The weekly ad attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class WeeklyAd(
    val circularId: String
) : Parcelable, Validatable {
    /**
     * Returns an empty list, so an empty circularId is accepted.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Has one constant, ListView, whose wire text and toString text are both "list view"; no
     * property of this class has this type.
     */
    @Serializable
    enum class WeeklyAdView(override val value: String) : Value {
        @SerialName("list view")
        ListView("list view");

        override fun toString(): String = value
    }
}
