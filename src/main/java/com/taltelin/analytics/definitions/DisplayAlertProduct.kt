package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * The display alert product attributes of a behavioral analytics record.
 */
@Parcelize
@Serializable
class DisplayAlertProduct : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
