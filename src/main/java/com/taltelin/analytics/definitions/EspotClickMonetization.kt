/*
 * Holds six untyped, optional ids of a clicked espot, all null by default. Serial names follow the
 * property names, so impressionId and impressionID are separate keys that differ only in case.
 */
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
 * The espot click monetization attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class EspotClickMonetization(
    val id: @Contextual @RawValue Any? = null,
    val impressionId: @Contextual @RawValue Any? = null,
    val slotId: @Contextual @RawValue Any? = null,
    val espotID: @Contextual @RawValue Any? = null,
    val impressionID: @Contextual @RawValue Any? = null,
    val creativeID: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * No field is checked; the result is always empty.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
