/*
 * Holds the single required acousticId of a personalization tag. An instance can't be built
 * without it, and validate always reports nothing.
 */
package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * The personalization tag that chose an item.
 */
@Parcelize
@Serializable
data class Personalization(
    val acousticId: String
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
