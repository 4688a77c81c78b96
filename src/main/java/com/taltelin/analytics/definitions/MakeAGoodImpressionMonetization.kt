/*
 * Holds an ad impression's untyped ids plus an optional view status and viewDelta. All four fields
 * default to null, so an instance built with no arguments is allowed.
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
 * The make a good impression monetization attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class MakeAGoodImpressionMonetization(
    val id: @Contextual @RawValue Any? = null,
    val impressionId: @Contextual @RawValue Any? = null,
    val status: ViewStatus? = null,
    val viewDelta: Double? = null
) : Parcelable, Validatable {
    /**
     * Always returns an empty list.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()

    /**
     * Encoded as "start" or "end". A null status equals its default, so with the Json default of
     * not encoding defaults it is left out of the output.
     */
    @Serializable
    enum class ViewStatus(override val value: String) : Value {
        @SerialName("start")
        Start("start"),
        @SerialName("end")
        End("end");

        override fun toString(): String = value
    }
}
