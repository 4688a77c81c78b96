package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The monetization attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class Monetization(
    val impressionId: @Contextual @RawValue Any? = null,
    val monetizationPayload: @Contextual @RawValue Any? = null,
    val placementId: @Contextual @RawValue Any? = null,
    val impressionID: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
