package com.taltelin.analytics.definitions

import android.os.Parcelable
import com.taltelin.analytics.Validatable
import com.taltelin.analytics.ValidationError
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * The product search that a coupon was loaded from: its term, how it was made and its id.
 */
@Parcelize
@Serializable
data class LoadCouponSearch(
    val searchTerm: String,
    val type: ProductSearch.SearchType,
    val productSearchIdentifier: String? = null
) : Parcelable, Validatable {
    override fun validate(currentPath: String): List<ValidationError> = emptyList()
}
