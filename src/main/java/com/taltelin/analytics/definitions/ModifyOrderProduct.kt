package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.scenarios.*
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * The modify order product attributes of a behavioral analytics record: the item's sale price and
 * whether EBT may pay for it.
 */
@Parcelize
@Serializable
class ModifyOrderProduct(
    val salePrice: Double = 0.0,
    val ebtEligible: Boolean = false
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
