/*
 * Holds up to four untyped search attributes of an add-to-list event, each null by default, so an
 * instance built with no arguments is allowed.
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
 * The add to list search attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
data class AddToListSearch(
    val term: @Contextual @RawValue Any? = null,
    val type: @Contextual @RawValue Any? = null,
    val id: @Contextual @RawValue Any? = null,
    val pssId: @Contextual @RawValue Any? = null
) : Parcelable, Validatable {
    /**
     * Always returns an empty list, whatever currentPath is; none of the four fields is inspected.
     */
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
